/*
 * Wraps the single nullable minRequiredVersion string from JSON and parcels it as one string,
 * which CREATOR reads back.
 */
package com.brideria.nesnplayer.services.api.remote.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AppInfo(
    @SerializedName("minRequiredVersion")
    val minRequiredVersion: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(minRequiredVersion)
    }

    companion object CREATOR : Parcelable.Creator<AppInfo> {
        override fun createFromParcel(parcel: Parcel): AppInfo {
            // Reads the one string that writeToParcel wrote, so a null value comes back as null.
            return AppInfo(parcel.readString())
        }

        override fun newArray(size: Int): Array<AppInfo?> {
            return arrayOfNulls(size)
        }
    }
}
