/*
 * Stateless singleton listener for PlayerEvent.Seek, so one instance can be shared across
 * registrations.
 */
package app.media.player

import com.bitmovin.player.api.event.EventListener
import com.bitmovin.player.api.event.PlayerEvent

object SeekListener : EventListener<PlayerEvent.Seek> {
    override fun onEvent(event: PlayerEvent.Seek) {
        // No action on seek start.
    }
}
