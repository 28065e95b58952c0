/*
 * Holds two nullable strings, gatewayURL and customerKey, that Gson reads from the matching JSON
 * keys, and makes them parcelable so the pair can be rebuilt from an Android Parcel.
 */
package com.brideria.nesnplayer.services.api.remote.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ConvivaConfig(
    @SerializedName("gatewayURL")
    val gatewayURL: String?,
    @SerializedName("customerKey")
    val customerKey: String?
) : Parcelable {
    /**
     * Reads gatewayURL and then customerKey, mirroring writeToParcel. If either side changed this
     * order, the two values would come back swapped.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(gatewayURL)
        parcel.writeString(customerKey)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ConvivaConfig> {
        override fun createFromParcel(parcel: Parcel): ConvivaConfig {
            return ConvivaConfig(parcel)
        }

        override fun newArray(size: Int): Array<ConvivaConfig?> {
            return arrayOfNulls(size)
        }
    }
}
