/*
 * Holds one buffered time range each for video and audio.
 */
package com.bitmovin.player.core.buffer

internal data class BufferRanges(
    val video: BufferTimeRange,
    val audio: BufferTimeRange,
)
