package com.bitmovin.player.core.playback

/**
 * Receives playback time updates together with whether a seek is in progress.
 */
internal interface TimeUpdateListener {
    fun onTimeUpdate(time: Double, isSeeking: Boolean)
}
