/*
 * Carries three optional integer settings, with their Gson JSON keys, and makes them Parcelable.
 * Each nullable Int is written as a presence flag followed by its value, and createFromParcel
 * reads them back in that same order.
 */
package com.brideria.nesnplayer.services.api.remote.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FeatureCDVR(
    @SerializedName("restartActiveAfter")
    val restartActiveAfter: Int?,
    @SerializedName("restartNumberOfShows")
    val restartNumberOfShows: Int?,
    @SerializedName("delayedSecsInArchiveStream")
    val delayedSecsInArchiveStream: Int?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 0 flag alone marks null, and a 1 flag is followed by the value. For example, null, 5,
        // null is written as 0, 1, 5, 0.
        if (restartActiveAfter == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(restartActiveAfter)
        }
        if (restartNumberOfShows == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(restartNumberOfShows)
        }
        if (delayedSecsInArchiveStream == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(delayedSecsInArchiveStream)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FeatureCDVR> {
        override fun createFromParcel(parcel: Parcel): FeatureCDVR {
            // Kotlin evaluates arguments left to right, so each flag read is followed at once by
            // its value read, matching the write order. Reordering the constructor parameters
            // without changing writeToParcel would misread the parcel.
            return FeatureCDVR(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<FeatureCDVR?> {
            return arrayOfNulls(size)
        }
    }
}
