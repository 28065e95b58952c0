package com.bitmovin.player.api.live

import android.os.Parcel
import android.os.Parcelable

/**
 * Configuration for the live playback of a source.
 * @property targetLatency The distance in seconds from the source live edge that the player should target.
 * @property catchupConfig The config that will be used to reach the targetLatency faster by increasing the playback rate
 * until the player is near the live edge again.
 * @property fallbackConfig The config that will be used to avoid a buffer drained event and use the influence of the
 * targetLatency to prevent the player from running out of buffer again too quickly.
 * @property minTimeShiftBufferDepth The required time shift buffer depth that a source must have so that it can be used
 * with the TargetSynchronizer. Defaults to -40.0.
 */
data class SourceLiveConfig constructor (
    val targetLatency: Double? = null,
    val catchupConfig: TargetSynchronizationConfig = TargetSynchronizationConfig(playbackRate = 1.2f),
    val fallbackConfig: TargetSynchronizationConfig = TargetSynchronizationConfig(
        playbackRate = 0.95f
    ),
    val minTimeShiftBufferDepth: Double = -40.0
) : Parcelable {

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR = object : Parcelable.Creator<SourceLiveConfig> {

            // Fields are read in exactly the order writeToParcel writes them: presence flag,
            // optional latency, catchup config, fallback config, then buffer depth. Reordering
            // either side corrupts every field after the change.
            override fun createFromParcel(parcel: Parcel): SourceLiveConfig {
                return SourceLiveConfig(
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    TargetSynchronizationConfig.CREATOR.createFromParcel(parcel),
                    TargetSynchronizationConfig.CREATOR.createFromParcel(parcel),
                    parcel.readDouble()
                )
            }

            override fun newArray(size: Int): Array<SourceLiveConfig?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null latency is written as a single 0 flag with no double after it; the reader skips
        // the double on 0, so both sides must keep this flag-then-value layout.
        if (targetLatency == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(this.targetLatency)
        }

        // Nested configs write inline into the same parcel rather than as parcelable objects, so
        // the reader must call the nested creator directly in the same order.
        catchupConfig.writeToParcel(dest, flags)
        fallbackConfig.writeToParcel(dest, flags)
        dest.writeDouble(minTimeShiftBufferDepth)
    }
}
