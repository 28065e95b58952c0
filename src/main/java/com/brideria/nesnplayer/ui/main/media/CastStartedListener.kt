package com.brideria.nesnplayer.ui.main.media

import com.bitmovin.player.api.event.Event
import com.bitmovin.player.api.event.EventListener
import com.bitmovin.player.api.event.PlayerEvent

/**
 * Starts the cast session manager when casting begins and routes its callbacks to the presenter.
 */
class CastStartedListener internal constructor(private val presenter: BitmovinPlayerPresenter) :
    EventListener<Event> {
    override fun onEvent(event: Event) {
        event as PlayerEvent.CastStarted
        val castSessionManager = presenter.castSessionManager
        // init runs before the listener is assigned, so the presenter starts receiving callbacks
        // only after initialisation.
        castSessionManager.init()
        castSessionManager.listener = presenter
    }
}
