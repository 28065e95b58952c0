/*
 * Defines the closed set of ad events, each carrying the tracked ad it concerns. AdTracker builds
 * these events from player and source callbacks and passes them to its reporting function.
 */
package com.bitmovin.player.core.ads4

import com.bitmovin.player.core.ads.TrackedAd
import vast.VastError

/**
 * Sealed, so a when over AdEvent2 can cover every subtype without an else branch.
 */
internal sealed interface AdEvent2 {
    val ad: TrackedAd

    data class LoadedEvent(override val ad: TrackedAd) : AdEvent2

    /**
     * AdTracker fills viewable from its viewability check at the first Playing event after a
     * reset.
     */
    data class StartedEvent(
        override val ad: TrackedAd,
        val viewable: Boolean,
    ) : AdEvent2

    data class PausedEvent(override val ad: TrackedAd) : AdEvent2

    data class ResumedEvent(override val ad: TrackedAd) : AdEvent2

    data class VolumeChangedEvent(
        override val ad: TrackedAd,
        val previousMutedState: Boolean,
        val volume: Float,
        val muted: Boolean,
    ) : AdEvent2

    data class ClickedEvent(override val ad: TrackedAd) : AdEvent2

    data class SkippedEvent(override val ad: TrackedAd) : AdEvent2

    data class QuartileEvent(
        override val ad: TrackedAd,
        val quartile: com.bitmovin.player.core.ads4.Quartile,
    ) : AdEvent2

    data class ErrorEvent2(
        override val ad: TrackedAd,
        val vastError: VastError,
    ) : AdEvent2

    /**
     * AdTracker sets lastPlaybackTime to the time of its previous progress report, or null for the
     * first report after a reset; duration is always positive.
     */
    data class ProgressEvent(
        override val ad: TrackedAd,
        val lastPlaybackTime: Double?,
        val playbackTime: Double,
        val duration: Double,
    ) : AdEvent2
}

/**
 * The name under which the ad trackers refer to [AdEvent2].
 */
internal typealias AdEvent = AdEvent2
