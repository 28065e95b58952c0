package com.bitmovin.player.core.state

import com.bitmovin.player.api.media.audio.quality.AudioQuality
import com.bitmovin.player.api.media.video.quality.VideoQuality
import com.bitmovin.player.core.playback2.InterruptionReason
import com.bitmovin.player.core.playback2.PlaybackState
import com.bitmovin.player.core.playback2.SeekRequest

/**
 * Actions that mutate a PlayerStateStore2; each subtype is handled by one branch of its dispatch.
 */
internal sealed class PlayerAction : Action2() {
    /**
     * Sets the [activeSourceId].
     */
    data class SetActiveSourceId(val sourceId: String) : PlayerAction()

    /**
     * Add a source id.
     */
    data class AddSourceId(val sourceId: String, val index: Int? = null) : PlayerAction()

    /**
     * Remove a source id.
     */
    data class RemoveSourceId(val sourceId: String) : PlayerAction()

    /**
     * Sets the [ObservableValue<PlaybackState>].
     */
    data class UpdatePlayback(val playback: PlaybackState) : PlayerAction()

    /**
     * Set a playback suppression reason [reason].
     */
    data class SetPlaybackSuppressed(
        val reason: InterruptionReason,
        val companionActions: List<PlayerAction> = listOf(UpdatePlayback(PlaybackState.Paused)),
    ) : PlayerAction() {
        /**
         * Exposes the companion actions as children, so by default a suppression also carries an
         * UpdatePlayback to Paused; pass an empty list to record only the reason.
         */
        override val children: List<PlayerAction>
            get() = companionActions
    }

    /**
     * Set the playhead mode [playheadMode].
     */
    data class SetPlayheadMode(val playheadMode: SeekRequest) : PlayerAction()

    /**
     * Set preloading enabled.
     */
    object EnablePreloading : PlayerAction()

    /**
     * Set playback video quality [quality].
     */
    data class SetPlaybackVideoQuality(val quality: VideoQuality) : PlayerAction()

    /**
     * Set playback audio quality [quality].
     */
    data class SetPlaybackAudioQuality(val quality: AudioQuality) : PlayerAction()

    /**
     * Set playback time [playbackTime].
     */
    data class SetPlaybackTime(val playbackTime: Double) : PlayerAction()
}
