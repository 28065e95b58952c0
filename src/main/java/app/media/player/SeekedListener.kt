/*
 * Stateless singleton listener for PlayerEvent.Seeked, so one instance can be shared across
 * registrations.
 */
package app.media.player

import com.bitmovin.player.api.event.EventListener
import com.bitmovin.player.api.event.PlayerEvent

object SeekedListener : EventListener<PlayerEvent.Seeked> {
    override fun onEvent(event: PlayerEvent.Seeked) {
        // No action on seek completion.
    }
}
