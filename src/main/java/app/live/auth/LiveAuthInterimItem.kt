/*
 * Bundles a live stream's authentication, travel-rights, provider, token and subscription state
 * into a data class that Android can pass through a Parcel. writeToParcel writes every field in a
 * fixed order, with booleans as ints. The nested creator reads them back in that same order
 * straight into the constructor. The companion's CREATOR field hands that creator to the
 * framework, so adding, removing or reordering a property means changing both methods at the same
 * position.
 */
package app.live.auth

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable holder for live-stream authentication and subscription details.
 */
data class LiveAuthInterimItem(
  var isAuthenticated: Boolean = false,
  var travelRightsPassed: Boolean = false,
  var isPastDue: Boolean = false,
  var mvpdId: String = "",
  var mvpdDisplayName: String = "",
  var mvpdLogoUrl: String = "",
  val mvpdSpUrl: String = "",
  val zipCode: String = "",
  val dmaCode: String = "",
  val travelRightsReason: String = "",
  var authZToken: String = "",
  var videoReferenceId: String = "",
  var playbackToken: String = "",
  var subscriptionType: String = "",
  var subscriptionName: String = "",
  var subscriptionPrice: String = "",
  var subscriptionRenewal: String = "",
  var channelCode: String = "",
  var dtcSubscriptionActive: Boolean = false,
  var subscriptionId: String = "",
  var startDate: String = "",
  var endDate: String = ""
) : Parcelable {

  /**
   * Returning 0 declares no special contents such as file descriptors in the written parcel.
   */
  override fun describeContents(): Int {
    return 0
  }

  /**
   * The order here is the wire format: three booleans, fifteen strings, one boolean, then three
   * strings. createFromParcel must read in exactly this sequence.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {
    // Booleans go out as ints, so true becomes 1 and false becomes 0.
    out.writeInt(if (isAuthenticated) 1 else 0)
    out.writeInt(if (travelRightsPassed) 1 else 0)
    out.writeInt(if (isPastDue) 1 else 0)
    out.writeString(mvpdId)
    out.writeString(mvpdDisplayName)
    out.writeString(mvpdLogoUrl)
    out.writeString(mvpdSpUrl)
    out.writeString(zipCode)
    out.writeString(dmaCode)
    out.writeString(travelRightsReason)
    out.writeString(authZToken)
    out.writeString(videoReferenceId)
    out.writeString(playbackToken)
    out.writeString(subscriptionType)
    out.writeString(subscriptionName)
    out.writeString(subscriptionPrice)
    out.writeString(subscriptionRenewal)
    out.writeString(channelCode)
    // dtcSubscriptionActive sits between channelCode and subscriptionId, so the reader must take
    // an int at this exact slot rather than a string.
    out.writeInt(if (dtcSubscriptionActive) 1 else 0)
    out.writeString(subscriptionId)
    out.writeString(startDate)
    out.writeString(endDate)
  }

  class LiveAuthInterimItemCreator : Parcelable.Creator<LiveAuthInterimItem> {
    override fun createFromParcel(parcel: Parcel): LiveAuthInterimItem {
      // Arguments are filled positionally in constructor order, and any nonzero int reads as true.
      // Each `!!` throws if a string slot comes back null, which does not happen for parcels
      // written above because every string property is non-null.
      return LiveAuthInterimItem(
        parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0,
        parcel.readString()!!, parcel.readString()!!,
        parcel.readString()!!, parcel.readString()!!,
        parcel.readString()!!, parcel.readString()!!,
        parcel.readString()!!, parcel.readString()!!,
        parcel.readString()!!, parcel.readString()!!,
        parcel.readString()!!, parcel.readString()!!,
        parcel.readString()!!, parcel.readString()!!,
        parcel.readString()!!, parcel.readInt() != 0,
        parcel.readString()!!, parcel.readString()!!, parcel.readString()!!
      )
    }

    /**
     * Supplies a null-filled array of the requested size for the framework to fill.
     */
    override fun newArray(size: Int): Array<LiveAuthInterimItem?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<LiveAuthInterimItem> = LiveAuthInterimItemCreator()
  }
}
