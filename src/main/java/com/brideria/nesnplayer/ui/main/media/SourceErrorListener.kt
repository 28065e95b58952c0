/*
 * Reacts to source errors like the player-error listener, but also picks a per-path retry counter
 * from the failing HTTP request. A reload then needs the source counter, the path counter and a
 * paused view to agree.
 */
package com.brideria.nesnplayer.ui.main.media

import android.util.Log
import androidx.media3.datasource.HttpDataSource
import com.bitmovin.player.api.event.Event
import com.bitmovin.player.api.event.EventListener
import com.bitmovin.player.api.event.SourceEvent

class SourceErrorListener<E : Event> internal constructor(private val presenter: BitmovinPlayerPresenter) : EventListener<Event> {
    override fun onEvent(event: Event) {
        event as SourceEvent.Error
        Log.e(
            "BitmovinPlayerPresenter",
            "registerPlayerEvents: SourceError, " + event.code.value + " -- " + event.message + " -- " + event.data
        )
        presenter.nielsenProvider?.stop()

        val errorCode = event.code.value
        // Example: a request for /live/master/index.m3u8 has the segments live, master and
        // index.m3u8, so index 1 gives master. Non-HTTP errors or paths with fewer than two
        // segments give null and fall through to the general error handler state.
        val errorPath = (event.data as? HttpDataSource.HttpDataSourceException)?.dataSpec?.uri?.pathSegments?.getOrNull(1)

        // The retry counter is chosen by the failing request's path segment.
        val canRetry: Boolean = if (errorPath == "master") {
            presenter.bufferRetryState.canRetry(errorCode)
        } else if (errorPath == "manifest") {
            presenter.stallRetryState.canRetry(errorCode)
        } else {
            presenter.errorHandlerState.canRetry(errorCode)
        }

        if (presenter.sourceRetryState.canRetry(event.code.value) && presenter.mainView.isPaused() && canRetry) {
            presenter.reloadSource()
        }

        presenter.showSourceError(errorCode, "SourceError: ${event.message}")
    }
}
