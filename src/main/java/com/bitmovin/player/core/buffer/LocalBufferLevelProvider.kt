/*
 * Computes a source's forward and backward buffer levels in seconds from the buffered ranges and
 * playback time held in PlayerStore2. The forward level is the range end minus the playback
 * position, and the backward level is the playback position minus the range start. Both are
 * clamped at zero and are zero when the range bound is null. Video reads the buffered video range,
 * audio reads the buffered audio range, and targets come from the store's target buffer levels.
 */
package com.bitmovin.player.core.buffer

import com.bitmovin.player.api.buffer.BufferLevel
import com.bitmovin.player.api.buffer.BufferType
import com.bitmovin.player.api.media.MediaType
import androidx.media3.exoplayer.DefaultLoadControl
import com.bitmovin.player.core.state.PlayerStore2

internal class LocalBufferLevelProvider(
    private val sourceId: String,
    private val store: PlayerStore2,
    private val loadControl: DefaultLoadControl,
) : BufferLevelProvider {

    private val activeBufferRange: BufferTimeRange
        get() = store.sourceState.bufferedAudioRange.value

    /**
     * A source that is not active counts as being at position 0, so its forward level equals the
     * raw range end.
     */
    private val currentPlaybackPosition: Double
        get() = if (isActiveSource) store.playbackState.playbackTime.value else 0.0

    private val isActiveSource: Boolean
        get() = store.playbackState.activeSourceId.value == sourceId

    private val nextBufferRange: BufferTimeRange
        get() = store.sourceState.bufferedVideoRange.value

    override fun getLevel(type: BufferType, media: MediaType): BufferLevel {
        return when (type) {
            BufferType.ForwardDuration -> getForwardLevel(media)
            BufferType.BackwardDuration -> getBackwardLevel(media)
        }
    }

    private fun getBackwardLevel(media: MediaType): BufferLevel = BufferLevel(
        when (media) {
            MediaType.Video -> getBackwardDuration(nextBufferRange.start)
            MediaType.Audio -> getBackwardDuration(activeBufferRange.start)
        },
        // media3's load control does not expose its targets; the store holds the same values.
        store.store.backwardTargetBufferLevel.value,
        media,
        BufferType.BackwardDuration,
    )

    private fun getForwardLevel(media: MediaType): BufferLevel = BufferLevel(
        when (media) {
            MediaType.Video -> getForwardDuration(nextBufferRange.end)
            MediaType.Audio -> getForwardDuration(activeBufferRange.end)
        },
        store.store.forwardTargetBufferLevel.value,
        media,
        BufferType.ForwardDuration,
    )

    /**
     * For example, playback at 12.5 s with a buffer start of 4.0 s gives 8.5 s; a start ahead of
     * playback would give a negative value, which becomes 0.
     */
    private fun getBackwardDuration(bufferStartPosition: Double?): Double =
        if (bufferStartPosition == null) {
            0.0
        } else {
            (currentPlaybackPosition - bufferStartPosition).takeUnless { it < 0.0 } ?: 0.0
        }

    /**
     * For example, a buffer end of 30.0 s at playback 12.5 s gives 17.5 s; an end behind playback
     * is clamped to 0.
     */
    private fun getForwardDuration(bufferPosition: Double?): Double =
        if (bufferPosition == null) {
            0.0
        } else {
            (bufferPosition - currentPlaybackPosition).takeUnless { it < 0.0 } ?: 0.0
        }
}
