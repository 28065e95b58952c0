package com.bitmovin.player.core.clock

/**
 * Interface for a clock that can provide the current time information.
 */
interface Clock {
    /**
     * Retrieves the current time in milliseconds.
     */
    val timeMillis: Long
}
