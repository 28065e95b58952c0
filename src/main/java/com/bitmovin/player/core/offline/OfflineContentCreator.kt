/*
 * Parcelable creator for OfflineContent that reads the parcel with the flag false first and, if
 * that throws, reads it again with the flag true.
 */
package com.bitmovin.player.core.offline

import android.os.Parcel
import android.os.Parcelable
import com.bitmovin.player.offline.OfflineContent

internal object OfflineContentCreator: Parcelable.Creator<OfflineContent> {
    override fun createFromParcel(input: Parcel): OfflineContent {
        val initialPosition = input.dataPosition()
        return try {
            OfflineContent(input, false)
        } catch (e: Exception) {
            // Rewinds to where the first attempt began so the second read starts at the same
            // offset.
            input.setDataPosition(initialPosition)
            OfflineContent(input, true)
        }
    }

    override fun newArray(size: Int): Array<OfflineContent?> {
        return arrayOfNulls(size)
    }
}
