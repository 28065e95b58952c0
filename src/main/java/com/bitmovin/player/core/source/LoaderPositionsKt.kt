package com.bitmovin.player.core.source

import androidx.media3.common.C
import androidx.media3.exoplayer.hls.HlsSampleStreamWrapper
import androidx.media3.exoplayer.source.SequenceableLoader
import androidx.media3.exoplayer.source.chunk.ChunkSampleStream

internal fun List<SequenceableLoader>.getMaxBufferStartPositionUs(startValue: Long) =
    computeMaxBufferStartPositionUs(startValue)

internal fun List<SequenceableLoader>.getMinBufferedPositionUs(startValue: Long) =
    computeMinBufferedPositionUs(startValue)

private fun List<SequenceableLoader>.computeMaxBufferStartPositionUs(startValue: Long): Long {
    val maxBufferStartUs = fold(startValue) { maxBufferStartUs, loader ->
        if (loader.bufferStartPositionUs != C.TIME_UNSET) {
            maxOf(maxBufferStartUs, loader.bufferStartPositionUs)
        } else {
            maxBufferStartUs
        }
    }
    // If no loader had a set start, or none exceeded the start value, the result is TIME_UNSET;
    // for example all loaders unset gives TIME_UNSET.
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
    // If every loader reached end of source, or none was below the start value, the result is
    // TIME_END_OF_SOURCE.
    return if (minBufferedUs == startValue) C.TIME_END_OF_SOURCE else minBufferedUs
}

@C.TrackType
internal fun SequenceableLoader.getTrackType(): Int {
    // Only chunk streams and HLS stream wrappers expose a primary track type; any other loader
    // counts as unknown.
    return when (this) {
        is ChunkSampleStream<*> -> primaryTrackType
        is HlsSampleStreamWrapper -> primaryTrackType
        else -> C.TRACK_TYPE_UNKNOWN
    }
}
