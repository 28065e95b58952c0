/*
 * Forwards each player time change to the presenter's handleTimeChanged with the player itself;
 * the event's own fields are not read, as with the cast time listener.
 */
package app.media.player

import com.bitmovin.player.api.Player
import com.bitmovin.player.api.event.Event
import com.bitmovin.player.api.event.EventListener
import com.bitmovin.player.api.event.PlayerEvent
import com.brideria.nesnplayer.ui.main.media.BitmovinPlayerPresenter

internal class TimeChangedListener<E : Event>(val player: Player, val controls: BitmovinPlayerPresenter) :
    EventListener<PlayerEvent.TimeChanged> {
    override fun onEvent(event: PlayerEvent.TimeChanged) {
        controls.handleTimeChanged(player)
    }
}
