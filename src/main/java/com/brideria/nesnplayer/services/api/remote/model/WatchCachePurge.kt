/*
 * Holds the single baseURL value that Gson parses from JSON and sends it through an Android Parcel
 * as one nullable string.
 */
package com.brideria.nesnplayer.services.api.remote.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WatchCachePurge(
        @SerializedName("baseURL")
        val baseURL: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(baseURL)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WatchCachePurge> {
            override fun createFromParcel(parcel: Parcel): WatchCachePurge {
                // Mirrors writeToParcel by reading one string for the one string written, and a
                // null stays null.
                return WatchCachePurge(parcel.readString())
            }

            override fun newArray(size: Int): Array<WatchCachePurge?> {
                return arrayOfNulls(size)
            }
        }
    }
}
