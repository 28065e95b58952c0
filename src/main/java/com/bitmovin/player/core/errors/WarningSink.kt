package com.bitmovin.player.core.errors

/**
 * A single-method interface, so a lambda can implement it.
 */
fun interface WarningSink {
    /**
     * Routes a warning formatted as a string.
     *
     * @param message The warning message
     */
    fun onMessage(message: String)
}
