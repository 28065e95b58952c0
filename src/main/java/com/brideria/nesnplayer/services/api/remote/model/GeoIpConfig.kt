/*
 * Holds URLs, keys and a timeout for two lookup endpoints, with their Gson JSON keys, and makes
 * them Parcelable. The four strings go through writeString, which keeps nulls, while the timeout
 * uses a flag-then-value pair. createFromParcel reads everything back in the same order.
 */
package com.brideria.nesnplayer.services.api.remote.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GeoIpConfig(
    @SerializedName("ipStackUrl")
    val ipStackUrl: String?,
    @SerializedName("ipStackKey")
    val ipStackKey: String?,
    @SerializedName("positionStackUrl")
    val positionStackUrl: String?,
    @SerializedName("positionStackKey")
    val positionStackKey: String?,
    @SerializedName("positionStackTimeout")
    val positionStackTimeout: Int?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ipStackUrl)
        parcel.writeString(ipStackKey)
        parcel.writeString(positionStackUrl)
        parcel.writeString(positionStackKey)
        // A flag of 0 marks a missing timeout. Otherwise a 1 flag comes before the value, so 3000
        // is written as 1, 3000.
        if (positionStackTimeout == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(positionStackTimeout)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GeoIpConfig> {
        override fun createFromParcel(parcel: Parcel): GeoIpConfig {
            // Arguments are evaluated in order, so the four strings are read before the timeout
            // flag, just as they were written.
            return GeoIpConfig(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<GeoIpConfig?> {
            return arrayOfNulls(size)
        }
    }
}
