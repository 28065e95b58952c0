package app.media.player

import com.bitmovin.player.api.event.EventListener
import com.bitmovin.player.api.event.PlayerEvent

object StallEndedListener : EventListener<PlayerEvent.StallEnded> {
    /**
     * Registered so the event has a listener; nothing is done here.
     */
    override fun onEvent(event: PlayerEvent.StallEnded) {
        // No action when a stall ends.
    }
}
