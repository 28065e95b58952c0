/*
 * Holds a snapshot of the fields of an OfflineSourceConfig, taken by fromConfig, and moves it
 * through a Parcel. writeToParcel and OfflineSourceCreator must keep the same field order: drm id,
 * cache directory, track state file, restrict flag as an int, then the resource identifier
 * callback through ParcelableSerializer. Changing one side without the other shifts every later
 * field.
 */
package com.bitmovin.player.core.offline

import android.os.Parcel
import android.os.Parcelable
import com.bitmovin.player.api.offline.OfflineSourceConfig
import com.bitmovin.player.api.offline.ResourceIdentifierCallback
import com.bitmovin.player.core.media.ParcelableSerializer
import java.io.File

/**
 * Contains a snapshot of an OfflineSourceConfig that can be written to and read from a [Parcel].
 */
internal class OfflineSourceSnapshot(
    val drmId: ByteArray?,
    val cacheDirectory: File,
    val trackStateFile: File?,
    val restrictToOffline: Boolean,
    val resourceIdentifierCallback: ResourceIdentifierCallback?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OfflineSourceSnapshot> = OfflineSourceCreator()

        fun fromConfig(config: OfflineSourceConfig) = OfflineSourceSnapshot(
            config.drmId,
            config.cacheDirectory,
            config.trackStateFile,
            config.isRestrictToOffline,
            config.resourceIdentifierCallback
        )
    }

    /**
     * 0 signals that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A null drmId is written as length -1, which createByteArray reads back as null.
        out.writeByteArray(drmId)
        out.writeSerializable(cacheDirectory)
        out.writeSerializable(trackStateFile)
        // The flag is stored as 1 or 0; the reader treats any nonzero value as true.
        out.writeInt(if (restrictToOffline) 1 else 0)
        ParcelableSerializer.write(resourceIdentifierCallback, out, flags)
    }

    private class OfflineSourceCreator : Parcelable.Creator<OfflineSourceSnapshot> {
        override fun createFromParcel(parcel: Parcel): OfflineSourceSnapshot {
            // Arguments are read in the exact order writeToParcel wrote them.
            return OfflineSourceSnapshot(
                parcel.createByteArray(),
                parcel.readSerializable() as File,
                parcel.readSerializable() as File?,
                parcel.readInt() != 0,
                ParcelableSerializer.create(parcel) as ResourceIdentifierCallback?
            )
        }

        override fun newArray(size: Int): Array<OfflineSourceSnapshot?> {
            return arrayOfNulls(size)
        }
    }
}
