/*
 * Turns time-shift requests into playhead-mode actions on the player store. onTimeUpdate reads the
 * active source's live window from that source's state store, clamps and converts the requested
 * offset, and dispatches SetPlayheadMode with a TimeShift seek that runs from the current playback
 * time. The time source's cast offset is taken out before clamping and added back after it. The
 * clamped value is then converted to a timestamp for the active source's type.
 */
package com.bitmovin.player.core.playback

import com.bitmovin.player.core.media.secondsToMs
import com.bitmovin.player.core.media.usToSeconds
import com.bitmovin.player.core.playback2.SeekOrigin
import com.bitmovin.player.core.playback2.SeekRequest
import com.bitmovin.player.core.state.PlayerAction
import com.bitmovin.player.core.state.PlayerStore
import com.bitmovin.player.core.state.SourceStateStore2
import com.bitmovin.player.core.time.LiveTimeSource
import com.bitmovin.player.core.time.LiveWindowInformation
import com.bitmovin.player.core.time.toAbsolutePosition
import com.bitmovin.player.core.time.toRelativePosition
import com.bitmovin.player.core.time.toTimestampForSource

internal class LiveSeekHandler(
    private val store: PlayerStore,
    private val sourceProvider: SourceProvider,
    private val timeService: LiveTimeSource,
) : TimeUpdateListener {
    private val activeSourceId: String
        get() = store.playbackState.activeSourceId.value

    /**
     * Null when the active source's window information is missing or is not a
     * LiveWindowInformation, which is how non-live sources are detected.
     */
    private val activeLiveWindow: LiveWindowInformation?
        get() {
            val sourceId = activeSourceId
            val sourceStateStore = store.getState(SourceStateStore2::class, sourceId)
            val windowInformation = sourceStateStore.windowInformation.value
            return windowInformation as? LiveWindowInformation
        }

    override fun onTimeUpdate(
        time: Double,
        isPublic: Boolean,
    ) {
        // For a non-live source the request is dropped, and no action is dispatched.
        val liveWindow = activeLiveWindow ?: return

        val clampedTime = clampTimeShiftOffset(liveWindow, time)
        val currentTime =
            store.playbackState.playbackTime.value

        // Public calls and internal calls are told apart only by the seek origin; the clamping is
        // the same for both.
        val origin = if (isPublic) SeekOrigin.Public else SeekOrigin.Internal
        val seek =
            SeekRequest.TimeShift(
                from = currentTime,
                to = clampedTime,
                origin = origin,
            )
        val action = PlayerAction.SetPlayheadMode(seek)
        store.dispatch(action)
    }

    private fun clampTimeShiftOffset(
        liveWindowInformation: LiveWindowInformation,
        timeShiftOffset: Double,
    ): Double {
        // Clamp lower bound based on the configured max time shift
        val castOffset = timeService.castOffset
        // Only a positive offset has the cast offset's absolute window position removed from it;
        // that position is converted from seconds to ms on the way in and from µs to seconds on
        // the way out. Zero and negative offsets pass through unchanged.
        val adjustedTimeShiftOffset =
            if (timeShiftOffset > 0) {
                timeShiftOffset - liveWindowInformation.toAbsolutePosition(castOffset.secondsToMs()).usToSeconds()
            } else {
                timeShiftOffset
            }
        val clampedTimeShiftOffset =
            adjustedTimeShiftOffset.coerceAtLeast(timeService.maxTimeShift)
        // The cast offset is added back as a relative window position after clamping, so the clamp
        // applies to the offset without the cast correction.
        val timeShiftOffsetWithCastOffsetCorrection =
            clampedTimeShiftOffset +
                liveWindowInformation.toRelativePosition(castOffset.secondsToMs()).usToSeconds()
        // Needs an active source, because the conversion depends on the source's config type.
        return liveWindowInformation.toTimestampForSource(
            timeShiftOffsetWithCastOffsetCorrection,
            sourceProvider.activeSource!!.config.type,
        )
    }
}
