/*
 * Reacts to player errors by logging them and stopping the Nielsen provider if present. When
 * retries remain and the view is paused, it reloads the source, and then it shows the error.
 */
package com.brideria.nesnplayer.ui.main.media

import android.util.Log
import com.bitmovin.player.api.event.Event
import com.bitmovin.player.api.event.EventListener
import com.bitmovin.player.api.event.PlayerEvent

class PlayerErrorListener<E : Event> internal constructor(private val presenter: BitmovinPlayerPresenter) : EventListener<Event> {
    override fun onEvent(event: Event) {
        event as PlayerEvent.Error

        Log.e(
            "BitmovinPlayerPresenter",
            "registerPlayerEvents: GeneralError, " + event.code + " -- " + event.message
        )

        presenter.nielsenProvider?.stop()

        if (presenter.sourceRetryState.canRetry(event.code.value) && presenter.mainView.isPaused()) {
            presenter.reloadSource()
        }
        // The error is shown even when a reload was just started.
        presenter.showSourceError(event.code.value, "PlayerError: ${event.message}")
    }
}
