package com.bitmovin.player.api.event

/**
 * Base of every event that the player, a source or the offline module emits.
 */
abstract class Event {
    /**
     * When the event was handed to a listener, in milliseconds since the epoch.
     */
    var timestamp: Long = System.currentTimeMillis()
}
