/*
 * Handles the player's cast-start event by logging it and telling the presenter's main view that
 * casting has begun.
 */
package app.media.player

import android.util.Log
import com.bitmovin.player.api.event.Event
import com.bitmovin.player.api.event.EventListener
import com.bitmovin.player.api.event.PlayerEvent
import com.brideria.nesnplayer.ui.main.media.BitmovinPlayerPresenter

class CastStartListener<E : Event> internal constructor(private val presenter: BitmovinPlayerPresenter) :
    EventListener<E> {
    override fun onEvent(event: E) {
        // The cast throws ClassCastException for any other event type, so register this listener
        // only for cast-start events.
        val castStartEvent = event as PlayerEvent.CastStart
        Log.d("BitmovinPlayerPresenter", "registerPlayerEvents: Cast Start")
        presenter.mainView.onCastStart()
    }
}
