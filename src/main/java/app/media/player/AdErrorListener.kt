/*
 * Logs the ad error's message and ends, rather than stops, the presenter's nielsenProvider;
 * nothing is ended when the provider is null.
 */
package app.media.player

import android.util.Log
import com.bitmovin.player.api.event.Event
import com.bitmovin.player.api.event.EventListener
import com.bitmovin.player.api.event.PlayerEvent
import com.brideria.nesnplayer.ui.main.media.BitmovinPlayerPresenter

class AdErrorListener<E : Event>(val presenter: BitmovinPlayerPresenter) :
    EventListener<Event> {
    override fun onEvent(event: Event) {
        // The cast inside the template throws for any other event type before anything is logged.
        Log.e(
            "BitmovinPlayerPresenter",
            "registerPlayerEvents: AdError - ${(event as PlayerEvent.AdError).message}"
        )
        presenter.nielsenProvider?.end()
    }
}
