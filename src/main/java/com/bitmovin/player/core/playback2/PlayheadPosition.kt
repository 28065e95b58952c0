/*
 * Pairs a source id with a position within that source.
 */
package com.bitmovin.player.core.playback2

data class PlayheadPosition(
    val sourceId: String,
    val position: Double
)
