/*
 * Models the watch screen payload as androidmobile sections, each holding ItemX entries. ItemX is
 * Parcelable so it can be passed in Intents or Bundles.
 */
package com.brideria.nesnplayer.services.api.landing.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WatchResponse(
    @SerializedName("watch_screen")
    val watch_screen: WatchScreenX
) {
    data class WatchScreenX(
        @SerializedName("androidmobile")
        val mobile: List<MobileX>
    )

    data class MobileX(

        @SerializedName("description")
        val description: String,
        @SerializedName("items")
        val items: List<ItemX>,
        @SerializedName("listId")
        val listId: String,
        @SerializedName("name")
        val name: String,
        @SerializedName("source")
        val source: String,
        @SerializedName("type")
        val type: String,
        @SerializedName("isPlaylist")
        val isPlaylist: String?
    )

    data class ItemX(
        @SerializedName("image")
        val image: String? = null,
        @SerializedName("listId")
        val listId: String? = null,
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("source")
        val source: String? = null,
        @SerializedName("subname")
        val subname: String? = null
    ): Parcelable {
        /**
         * Returns 0 because no file descriptors are written.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The write order is image, listId, name, source, subname; createFromParcel reads the
         * values back in exactly this order.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(image)
            out.writeString(listId)
            out.writeString(name)
            out.writeString(source)
            out.writeString(subname)
        }

        class WatchItemCreator : Parcelable.Creator<ItemX> {
            override fun createFromParcel(`in`: Parcel): ItemX {
                // Passes the five strings positionally in write order to match the constructor
                // parameters; reordering either side would silently swap fields.
                return ItemX(`in`.readString(), `in`.readString(), `in`.readString(),`in`.readString(),`in`.readString())
            }

            override fun newArray(size: Int): Array<ItemX?> {
                return arrayOfNulls(size)
            }

        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ItemX> = WatchItemCreator()
        }
    }

}
