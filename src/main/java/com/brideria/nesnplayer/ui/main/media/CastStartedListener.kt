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
        // The session listeners are added before the error listener is assigned, so the presenter
        // receives cast errors only once the session is watched.
        castSessionManager.addListeners()
        castSessionManager.errorListener = presenter
    }
}
