/*
 * Immutable timeline snapshot handed from the range service to the buffer info providers, with
 * times in milliseconds.
 */
package com.bitmovin.player.core.buffer

internal data class ExoPlayerInfo(
    val isMultiPeriod: Boolean,
    val bufferedPosition: Long,
    val windowStartTime: Long,
    val periodPositionInWindow: Long,
    val isDashLiveStream: Boolean,
)
