/*
 * Exposes only dispose, which ends the reporting that an implementation holds.
 */
package com.bitmovin.player.core.impression

/**
 * Reports a player impression to the impression service once per playback.
 */
internal interface ImpressionService {
    fun dispose()
}
