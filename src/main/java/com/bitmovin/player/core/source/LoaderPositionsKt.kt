/*
 * Reduces a list of loaders to one buffer position: either the lowest buffered position among
 * loaders not yet at end of source, or a buffer start. It also gives a loader's track type for
 * grouping.
 */
package com.bitmovin.player.core.source

import androidx.media3.common.C
import androidx.media3.exoplayer.source.SequenceableLoader
import androidx.media3.exoplayer.source.chunk.ChunkSampleStream

internal fun List<SequenceableLoader>.getMaxBufferStartPositionUs(startValue: Long) =
    computeMaxBufferStartPositionUs(startValue)

internal fun List<SequenceableLoader>.getMinBufferedPositionUs(startValue: Long) =
    computeMinBufferedPositionUs(startValue)

private fun List<SequenceableLoader>.computeMaxBufferStartPositionUs(startValue: Long): Long {
    val maxBufferStartUs = fold(startValue) { maxBufferStartUs, loader ->
        // media3's loaders do not report where their buffer starts (only the library's own
        // ExoPlayer build does), so no loader adds a start.
        maxBufferStartUs
    }
    return if (maxBufferStartUs == startValue) C.TIME_UNSET else maxBufferStartUs
}

private fun List<SequenceableLoader>.computeMinBufferedPositionUs(startValue: Long): Long {
    val minBufferedUs = fold(startValue) { minBufferedUs, loader ->
        if (loader.bufferedPositionUs != C.TIME_END_OF_SOURCE) {
            minOf(minBufferedUs, loader.bufferedPositionUs)
        } else {
            minBufferedUs
        }
    }
    // Example with start Long.MAX_VALUE: loaders at 4_000_000 and TIME_END_OF_SOURCE give
    // 4_000_000. If every loader is at end of source, the minimum stays at the start value and
    // TIME_END_OF_SOURCE is returned.
    return if (minBufferedUs == startValue) C.TIME_END_OF_SOURCE else minBufferedUs
}

/**
 * Only chunk sample streams reveal a track type; every other loader is grouped as
 * C.TRACK_TYPE_UNKNOWN.
 */
internal fun SequenceableLoader.getTrackType(): @C.TrackType Int {
    return when (this) {
        is ChunkSampleStream<*> -> primaryTrackType
        else -> C.TRACK_TYPE_UNKNOWN
    }
}
