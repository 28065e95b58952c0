/*
 * Remembers the source last loaded on the cast receiver and reports each change to the playlist
 * transition listener as a pair of previous and new source. A CastStopped event clears it and
 * reports a transition to null. dispose unregisters that event handler.
 */
package com.bitmovin.player.core.cast

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.events.PlayerEventEmitter
import com.bitmovin.player.core.factories.PlaylistTransitionListener
import com.bitmovin.player.core.playback.PlayerSource

internal class CastSourceTracker(
    private val eventEmitter: PlayerEventEmitter,
    private val playlistTransitioningService: PlaylistTransitionListener
) : CastSink {
    private var currentSource: PlayerSource? = null

    init {
        eventEmitter.on(PlayerEvent.CastStopped::class, ::onCastStopped)
    }

    override fun loadItem(source: PlayerSource?) {
        //  Notify about current source when it changes
        val previousSource = currentSource
        currentSource = source

        // No equality check is made, so loading the same source again still reports a transition.
        playlistTransitioningService.onPlaylistTransition(previousSource, source)
    }

    override fun dispose() {
        eventEmitter.off(::onCastStopped)
    }

    private fun onCastStopped(it: PlayerEvent.CastStopped) {
        val previousSource = currentSource
        currentSource = null

        playlistTransitioningService.onPlaylistTransition(previousSource, null)
    }
}
