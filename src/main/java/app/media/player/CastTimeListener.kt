/*
 * Forwards each cast time update to the presenter's handleTimeChanged, passing the player rather
 * than any values from the event.
 */
package app.media.player

import com.bitmovin.player.api.Player
import com.bitmovin.player.api.event.Event
import com.bitmovin.player.api.event.EventListener
import com.bitmovin.player.api.event.PlayerEvent
import com.brideria.nesnplayer.ui.main.media.BitmovinPlayerPresenter

internal class CastTimeListener<E : Event>(val player: Player, val controls: BitmovinPlayerPresenter) :
    EventListener<PlayerEvent.CastTimeUpdated> {

    override fun onEvent(event: PlayerEvent.CastTimeUpdated) {
        controls.handleTimeChanged(player)
    }
}
