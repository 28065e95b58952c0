/*
 * Lets the Widevine callbacks travel inside a Parcel. Writing and reading both hand the parcel
 * straight to WidevineCallbacks, so this wrapper adds no data of its own. Its fields must
 * therefore be read back from the same position where they were written.
 */
package com.bitmovin.player.core.r1

import android.os.Parcel
import android.os.Parcelable

internal data class DrmCallbacks(
    val widevine: WidevineCallbacks,
): Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        widevine.writeToParcel(out, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DrmCallbacks> = object : Parcelable.Creator<DrmCallbacks> {
            // Reads the parcel from its current position, which must be where writeToParcel began
            // writing the Widevine fields.
            override fun createFromParcel(parcel: Parcel) = DrmCallbacks(
                widevine = WidevineCallbacks.CREATOR.createFromParcel(parcel),
            )

            override fun newArray(size: Int) = arrayOfNulls<DrmCallbacks>(size)
        }
    }
}
