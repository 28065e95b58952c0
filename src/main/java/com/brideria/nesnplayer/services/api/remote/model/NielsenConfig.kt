/*
 * Holds two optional strings, with their Gson JSON keys, and makes them Parcelable. It writes and
 * reads appId and then sfcode in the same order, so each string lands in its own field.
 */
package com.brideria.nesnplayer.services.api.remote.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NielsenConfig(
    @SerializedName("appId")
    val appId: String?,
    @SerializedName("sfcode")
    val sfcode: String?,
) : Parcelable {
    /**
     * writeString accepts null and readString returns it as null, so absent fields survive the
     * round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(appId)
        parcel.writeString(sfcode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NielsenConfig> {
        override fun createFromParcel(parcel: Parcel): NielsenConfig {
            return NielsenConfig(
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<NielsenConfig?> {
            return arrayOfNulls(size)
        }
    }
}
