/*
 * Carries the two optional Widevine callbacks through a Parcel. Both callbacks are written and
 * read through ParcelableSerializer, with the message callback first and the license callback
 * second. The creator then casts each result back to its callback type. Writing and reading share
 * only the parcel's position, so the order here must match the order in writeToParcel.
 */
package com.bitmovin.player.core.r1

import android.os.Parcel
import android.os.Parcelable
import com.bitmovin.player.api.drm.PrepareLicenseCallback
import com.bitmovin.player.api.drm.PrepareMessageCallback
import com.bitmovin.player.core.media.ParcelableSerializer

internal data class WidevineCallbacks(
    val prepareMessageCallback: PrepareMessageCallback?,
    val prepareLicenseCallback: PrepareLicenseCallback?,
): Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The message callback is written first; createFromParcel relies on this order.
        ParcelableSerializer.write(prepareMessageCallback, out, flags)
        ParcelableSerializer.write(prepareLicenseCallback, out, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WidevineCallbacks> =
            object : Parcelable.Creator<WidevineCallbacks> {
                override fun createFromParcel(parcel: Parcel): WidevineCallbacks {
                    // Each create call consumes the next entry in the parcel, so the first read
                    // yields the message callback and the second yields the license callback.
                    return WidevineCallbacks(
                        prepareMessageCallback = ParcelableSerializer.create(parcel) as PrepareMessageCallback?,
                        prepareLicenseCallback = ParcelableSerializer.create(parcel) as PrepareLicenseCallback?,
                    )
                }

                override fun newArray(size: Int) = arrayOfNulls<WidevineCallbacks>(size)
            }
    }
}
