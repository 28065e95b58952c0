package com.bitmovin.player.api.live

import android.os.Parcel
import android.os.Parcelable

/**
 * Configuration for synchronizing the playback towards a target.
 * @property seekThreshold The value in seconds that represents the maximum difference between the current targetLatency
 * and the expected targetLatency.
 * A value bigger than the threshold means that we need to seek. Defaults to infinity.
 * @property playbackRate The playback rate that we are using when the detected time is bigger than
 * (-expected time - seekThreshold).
 */
data class TargetSynchronizationConfig constructor (
    val seekThreshold: Double = Double.POSITIVE_INFINITY,
    val playbackRate: Float
) : Parcelable {
    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR = object : Parcelable.Creator<TargetSynchronizationConfig> {

            // Reads seekThreshold as a double, then playbackRate as a float, matching
            // writeToParcel; swapping the order or the types misaligns the stream for anything
            // written after it, such as the next nested config.
            override fun createFromParcel(parcel: Parcel): TargetSynchronizationConfig {
                return TargetSynchronizationConfig(
                    parcel.readDouble(),
                    parcel.readFloat()
                )
            }

            override fun newArray(size: Int): Array<TargetSynchronizationConfig?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * An infinite seekThreshold is written as a plain double and reads back as infinity, so the
     * default survives the round trip.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(seekThreshold)
        dest.writeFloat(playbackRate)
    }
}
