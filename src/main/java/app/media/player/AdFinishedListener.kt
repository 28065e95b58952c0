/*
 * Stops the presenter's nielsenProvider each time a single ad finishes, as AdBreakStartedListener
 * does when a break begins.
 */
package app.media.player

import android.util.Log
import com.bitmovin.player.api.event.Event
import com.bitmovin.player.api.event.EventListener
import com.bitmovin.player.api.event.PlayerEvent
import com.brideria.nesnplayer.ui.main.media.BitmovinPlayerPresenter

class AdFinishedListener<E : Event>(val presenter: BitmovinPlayerPresenter) :
    EventListener<Event> {

    override fun onEvent(event: Event) {
        // Throws unless the event is an AdFinished.
        event as PlayerEvent.AdFinished
        Log.d("BitmovinPlayerPresenter", "registerPlayerEvents: Ad Finished")
        presenter.nielsenProvider?.stop()
    }
}
