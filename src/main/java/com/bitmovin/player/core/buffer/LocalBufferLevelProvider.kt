package com.bitmovin.player.core.buffer

import com.bitmovin.player.api.buffer.BufferLevel
import com.bitmovin.player.api.buffer.BufferType
import com.bitmovin.player.api.media.MediaType
import com.bitmovin.player.core.exoplayer.BufferingLoadControl
import com.bitmovin.player.core.state.PlayerStore

/**
 * Derives buffer levels in seconds by measuring stored ranges against the current playback
 * position.
 */
internal class LocalBufferLevelProvider(
    private val sourceId: String,
    private val store: PlayerStore,
    private val loadControl: BufferingLoadControl,
) : BufferLevelProvider {

    private val activeBufferRange: BufferTimeRange
        get() = store.activeSourceState.activeBufferRange.value

    private val currentPlaybackPosition: Double
        get() = if (isActiveSource) store.playbackState.position.value else 0.0

    private val isActiveSource: Boolean
        get() = store.playbackState.activeSourceId.value == sourceId

    private val nextBufferRange: BufferTimeRange
        get() = store.activeSourceState.nextBufferRange.value

    override fun getLevel(type: BufferType, media: MediaType): BufferLevel {
        return when (type) {
            BufferType.ForwardDuration -> getForwardLevel(media)
            BufferType.BackwardDuration -> getBackwardLevel(media)
        }
    }

    private fun getBackwardLevel(media: MediaType): BufferLevel = BufferLevel(
        when (media) {
            // Video reads the next buffer range and audio the active one, matching how the update
            // service fills them.
            MediaType.Video -> getBackwardDuration(nextBufferRange.start)
            MediaType.Audio -> getBackwardDuration(activeBufferRange.start)
        },
        loadControl.backBufferDuration,
        media,
        BufferType.BackwardDuration,
    )

    private fun getForwardLevel(media: MediaType): BufferLevel = BufferLevel(
        when (media) {
            MediaType.Video -> getForwardDuration(nextBufferRange.end)
            MediaType.Audio -> getForwardDuration(activeBufferRange.end)
        },
        loadControl.maxBufferDuration,
        media,
        BufferType.ForwardDuration,
    )

    private fun getBackwardDuration(bufferStartPosition: Double?): Double =
        if (bufferStartPosition == null) {
            0.0
        } else {
            (currentPlaybackPosition - bufferStartPosition).takeUnless { it < 0.0 } ?: 0.0
        }

    private fun getForwardDuration(bufferPosition: Double?): Double =
        if (bufferPosition == null) {
            // An unknown range end counts as no buffer.
            0.0
        } else {
            (bufferPosition - currentPlaybackPosition).takeUnless { it < 0.0 } ?: 0.0
        }
}
