/*
 * Holds the 360° viewing direction as mutable state. It is fed by moveViewingDirection or by
 * direct assignment, and each new value is clamped to the active source's viewing window. update
 * throttles the change events. setSourceProvider should come first, because it chooses the window
 * and takes the interval and threshold from the source's VrConfig. The gyroscope and touch flags
 * are only toggled here.
 */
package com.bitmovin.player.core.orientation

import android.content.Context
import android.content.pm.PackageManager
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.vr.VrConfig
import com.bitmovin.player.api.vr.VrViewingWindowConfig
import com.bitmovin.player.api.vr.orientation.OrientationProvider
import com.bitmovin.player.api.vr.orientation.Vector3
import com.bitmovin.player.api.vr.orientation.ViewingDirection
import com.bitmovin.player.core.events.PlayerEventEmitter
import com.bitmovin.player.core.playback.SourceProvider
import kotlin.math.abs

/**
 * Keeps the viewing direction of a 360° source: moves it within the active source's viewing
 * window, and on each rendered frame reports a change once it has turned past the threshold and the
 * event interval has passed.
 */
internal class OrientationHandler(
    private val context: Context,
    private val eventEmitter: PlayerEventEmitter,
) {
    var gyroscopicOrientationProvider: OrientationProvider? = null
    var touchOrientationProvider: OrientationProvider? = null

    /**
     * In seconds, as in VrConfig.
     */
    var viewingDirectionChangeEventInterval: Double = VrConfig().viewingDirectionChangeEventInterval

    /**
     * In degrees, as in VrConfig.
     */
    var viewingDirectionChangeThreshold: Double = VrConfig().viewingDirectionChangeThreshold

    var isGyroscopeEnabled: Boolean = false
        private set

    var isTouchControlEnabled: Boolean = false
        private set

    /**
     * Set values are kept inside the active source's viewing window.
     */
    var viewingDirection: ViewingDirection? = null
        set(value) {
            field = value?.let { limitToWindow(it) }
        }

    private var activeSourceProvider: SourceProvider? = null
    private var reportedDirection: ViewingDirection? = null
    private var msSinceLastEvent = 0L

    /**
     * A null provider, or a source without a VrConfig, keeps the previous interval and threshold.
     * The provider is still replaced, so the window falls back to the default
     * VrViewingWindowConfig. A direction that is already stored is not re-clamped until it is next
     * set.
     */
    fun setSourceProvider(sourceProvider: SourceProvider?) {
        activeSourceProvider = sourceProvider
        val vrConfig = sourceProvider?.activeSource?.config?.vrConfig ?: return
        viewingDirectionChangeEventInterval = vrConfig.viewingDirectionChangeEventInterval
        viewingDirectionChangeThreshold = vrConfig.viewingDirectionChangeThreshold
    }

    /**
     * The gyroscope turns on only where the device has one.
     */
    fun enableGyroscope() {
        isGyroscopeEnabled = context.packageManager.hasSystemFeature(PackageManager.FEATURE_SENSOR_GYROSCOPE)
    }

    fun disableGyroscope() {
        isGyroscopeEnabled = false
    }

    fun enableTouchControl() {
        isTouchControlEnabled = true
    }

    fun disableTouchControl() {
        isTouchControlEnabled = false
    }

    /**
     * Turns the view by the vector: x along the yaw, y along the pitch, phi along the roll.
     */
    fun moveViewingDirection(direction: Vector3) {
        // With no direction yet, the move starts from zeros. For example, x = 30 and y = 10 give
        // yaw 30 and pitch 10, before the window clamp.
        val current = viewingDirection ?: ViewingDirection(0.0, 0.0, 0.0)
        viewingDirection = ViewingDirection(
            pitch = current.pitch + direction.y,
            roll = current.roll + direction.phi,
            yaw = current.yaw + direction.x,
        )
    }

    /**
     * Called on every rendered frame.
     */
    fun update(deltaTimeMs: Long) {
        // Time keeps accumulating while no direction is set, so a direction that appears later can
        // be reported on its first frame.
        msSinceLastEvent += deltaTimeMs
        if (msSinceLastEvent < viewingDirectionChangeEventInterval * 1000) return
        val current = viewingDirection ?: return
        val reported = reportedDirection
        // The first report has no previous direction, so it skips the threshold. After that, with
        // threshold 5, a reported yaw of 10 and a current yaw of 13 give a turn of 3, so nothing
        // is sent.
        if (reported != null && turnedBy(reported, current) < viewingDirectionChangeThreshold) return
        // The timer resets only when an event goes out, so a change that was held back is checked
        // again on the next frame, not after another full interval.
        msSinceLastEvent = 0L
        // Change is emitted before the reported direction is updated, and Changed after it.
        eventEmitter.emit(PlayerEvent.VrViewingDirectionChange())
        reportedDirection = current
        eventEmitter.emit(PlayerEvent.VrViewingDirectionChanged())
    }

    /**
     * The largest change on any single axis, not a combined angle: pitch +3 and yaw +4 give a turn
     * of 4.
     */
    private fun turnedBy(from: ViewingDirection, to: ViewingDirection): Double =
        maxOf(abs(to.pitch - from.pitch), abs(to.roll - from.roll), abs(to.yaw - from.yaw))

    private fun limitToWindow(direction: ViewingDirection): ViewingDirection {
        val window = activeSourceProvider?.activeSource?.config?.vrConfig?.viewingWindow ?: VrViewingWindowConfig()
        // Brings yaw into [0, 360) before clamping, negatives included: -30 becomes (-30 + 360) %
        // 360 = 330.
        val yaw = ((direction.yaw % 360.0) + 360.0) % 360.0
        // Roll is left unclamped. coerceIn throws if a window's minimum exceeds its maximum.
        return ViewingDirection(
            pitch = direction.pitch.coerceIn(window.minPitch, window.maxPitch),
            roll = direction.roll,
            yaw = yaw.coerceIn(window.minYaw, window.maxYaw),
        )
    }
}
