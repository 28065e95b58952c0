/*
 * Carries two nullable strings, apiKey and endPoint, that Gson fills from the matching JSON keys
 * and that can be written to and rebuilt from an Android Parcel.
 */
package com.brideria.nesnplayer.services.api.remote.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class BrazeConfig(
    @SerializedName("apiKey")
    val apiKey: String?,
    @SerializedName("endPoint")
    val endPoint: String?
) : Parcelable {
    /**
     * Reads apiKey and then endPoint, the order writeToParcel uses. A null written for either
     * comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(apiKey)
        parcel.writeString(endPoint)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BrazeConfig> {
        override fun createFromParcel(parcel: Parcel): BrazeConfig {
            return BrazeConfig(parcel)
        }

        override fun newArray(size: Int): Array<BrazeConfig?> {
            return arrayOfNulls(size)
        }
    }
}
