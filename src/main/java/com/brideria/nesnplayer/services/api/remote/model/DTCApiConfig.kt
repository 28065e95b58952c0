/*
 * Holds two nullable strings, nesnDTCApi and nesnLiveStreamApi, that Gson reads from the matching
 * JSON keys, and makes them parcelable so they can be rebuilt from an Android Parcel.
 */
package com.brideria.nesnplayer.services.api.remote.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DTCApiConfig(
    @SerializedName("nesnDTCApi")
    val nesnDTCApi: String?,
    @SerializedName("nesnLiveStreamApi")
    val nesnLiveStreamApi: String?
) : Parcelable {
    /**
     * Reads nesnDTCApi and then nesnLiveStreamApi, mirroring writeToParcel. If either side changed
     * this order, the two values would come back swapped.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(nesnDTCApi)
        parcel.writeString(nesnLiveStreamApi)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DTCApiConfig> {
        override fun createFromParcel(parcel: Parcel): DTCApiConfig {
            return DTCApiConfig(parcel)
        }

        override fun newArray(size: Int): Array<DTCApiConfig?> {
            return arrayOfNulls(size)
        }
    }
}
