package com.bitmovin.player.core.events

/**
 * Base class for internal non-player events.
 *
 */
abstract class PrivateEvent {
    /**
     * Stamped at construction, not at dispatch, so queued events keep their creation time.
     */
    var timestamp: Long = System.currentTimeMillis()
}
