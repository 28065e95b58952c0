/*
 * Stops the presenter's nielsenProvider when an ad break starts; if that provider is null, only
 * the log line runs.
 */
package app.media.player

import android.util.Log
import com.bitmovin.player.api.event.Event
import com.bitmovin.player.api.event.EventListener
import com.bitmovin.player.api.event.PlayerEvent
import com.brideria.nesnplayer.ui.main.media.BitmovinPlayerPresenter

class AdBreakStartedListener<E : Event>(val presenter: BitmovinPlayerPresenter) :
    EventListener<Event> {

    override fun onEvent(event: Event) {
        // Throws unless the event is an AdBreakStarted.
        event as PlayerEvent.AdBreakStarted
        Log.d("BitmovinPlayerPresenter", "registerPlayerEvents: Ad Break Started")
        presenter.nielsenProvider?.stop()
    }
}
