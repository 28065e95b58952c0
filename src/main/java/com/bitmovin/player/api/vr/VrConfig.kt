/*
 * Configures and controls 360° playback: VrConfig holds per-source settings, VrViewingWindowConfig
 * is written to and read from parcels field by field, VrRenderer reports frames to callbacks, and
 * VrApi changes the view during playback.
 */
package com.bitmovin.player.api.vr

import android.os.Parcel
import android.os.Parcelable
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.api.vr.orientation.OrientationProvider
import com.bitmovin.player.api.vr.orientation.Vector3
import com.bitmovin.player.api.vr.orientation.ViewingDirection
import kotlinx.serialization.Serializable

/**
 * How a 360° source is shown: its content type, whether it is stereo, where the view starts, how
 * often and after how large a turn a viewing direction event is sent, and the window that the view
 * may turn in.
 */
data class VrConfig(
    var vrContentType: VrContentType = VrContentType.None,
    var isStereo: Boolean = false,
    var startPosition: Double = 0.0,
    var viewingDirectionChangeEventInterval: Double = 0.25,
    var viewingDirectionChangeThreshold: Double = 5.0,
    var viewingWindow: VrViewingWindowConfig = VrViewingWindowConfig(),
)

/**
 * Serializable with kotlinx.serialization, which encodes enum entries by name, so renaming an
 * entry changes its stored form.
 */
@Serializable
enum class VrContentType {
    None,
    Single,
    TwoByOne,
    OneByTwo,
}

/**
 * The range in degrees that the view may turn in.
 */
data class VrViewingWindowConfig(
    val maxPitch: Double = 90.0,
    val maxYaw: Double = 360.0,
    val minPitch: Double = -90.0,
    val minYaw: Double = 0.0,
) : Parcelable {
    /**
     * Writes the four doubles in constructor order; createFromParcel reads them back in the same
     * order, so both must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(maxPitch)
        dest.writeDouble(maxYaw)
        dest.writeDouble(minPitch)
        dest.writeDouble(minYaw)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VrViewingWindowConfig> = object : Parcelable.Creator<VrViewingWindowConfig> {
            // Arguments are evaluated left to right, so the four reads land in maxPitch, maxYaw,
            // minPitch and minYaw, in the order they were written.
            override fun createFromParcel(source: Parcel): VrViewingWindowConfig =
                VrViewingWindowConfig(source.readDouble(), source.readDouble(), source.readDouble(), source.readDouble())

            // Required by Parcelable.Creator; returns an array of nulls of the given size.
            override fun newArray(size: Int): Array<VrViewingWindowConfig?> = arrayOfNulls(size)
        }
    }
}

/**
 * Draws 360° content and reports each frame to its update callbacks.
 */
interface VrRenderer {
    /**
     * Nullable and writable, so a renderer can be given its source config after it is created.
     */
    var sourceConfig: SourceConfig?

    fun addUpdateCallback(updateCallback: UpdateCallback)

    fun removeUpdateCallback(updateCallback: UpdateCallback)

    /**
     * Gets one Long per update; as a fun interface, it can be passed as a lambda.
     */
    fun interface UpdateCallback {
        fun update(deltaTimeMs: Long)
    }
}

/**
 * Controls the view of a 360° source.
 */
interface VrApi {
    var isStereo: Boolean
    /**
     * Nullable, unlike the other view settings.
     */
    var viewingDirection: ViewingDirection?
    var viewingDirectionChangeEventInterval: Double
    var viewingDirectionChangeThreshold: Double
    var isGyroscopeEnabled: Boolean
    var isTouchControlEnabled: Boolean
    var gyroscopicOrientationProvider: OrientationProvider?
    var touchOrientationProvider: OrientationProvider?

    fun moveViewingDirection(direction: Vector3)

    fun setVrRenderer(renderer: VrRenderer?)
}
