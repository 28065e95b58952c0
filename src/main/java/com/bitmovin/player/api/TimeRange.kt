package com.bitmovin.player.api

/**
 * A range of playback times in seconds.
 */
data class TimeRange(val start: Double, val end: Double)
