package com.bitmovin.player.core.time

import com.bitmovin.player.core.playback.PlayerSource

/**
 * Single abstract method, so a lambda can implement it.
 */
internal fun interface TimeUpdateListener {
    // Receives the source, its new playback time and whether scrubbing is in progress.
    fun onTimeUpdate(source: PlayerSource, time: Double, scrubbing: Boolean)
}
