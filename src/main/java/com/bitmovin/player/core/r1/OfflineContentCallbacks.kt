/*
 * Bundles the optional resource-identifier callback with the DRM callbacks so both can be parceled
 * and restored together. The writer puts the callback first as a nested Parcelable and then
 * appends the DRM callbacks' fields directly. The creator reads them back in that same order.
 */
package com.bitmovin.player.core.r1

import android.os.Parcel
import android.os.Parcelable
import com.bitmovin.player.api.offline.ResourceIdentifierCallback

internal data class OfflineContentCallbacks(
    val resourceIdentifierCallback: ResourceIdentifierCallback?,
    val drmCallbacks: DrmCallbacks,
): Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // writeParcelable accepts null, so a missing callback is stored as a null marker and read
        // back as null.
        out.writeParcelable(resourceIdentifierCallback, flags)
        drmCallbacks.writeToParcel(out, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OfflineContentCallbacks> =
            object : Parcelable.Creator<OfflineContentCallbacks> {
                // The reads mirror writeToParcel, with the nested parcelable first and the DRM
                // fields second; swapping them would misread the stream.
                override fun createFromParcel(parcel: Parcel) = OfflineContentCallbacks(
                    resourceIdentifierCallback = parcel.readParcelable(OfflineContentCallbacks::class.java.classLoader),
                    drmCallbacks = DrmCallbacks.CREATOR.createFromParcel(parcel),
                )

                override fun newArray(size: Int) = arrayOfNulls<OfflineContentCallbacks>(size)
            }
    }
}
