/*
 * Emits source events on its own handler-backed bus and also sends them to the player event
 * emitter while the source is active.
 */
package com.bitmovin.player.core.events

import android.os.Handler
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.core.playback.PlayerSource

internal class SourceEventEmitter(mainHandler: Handler) :
    HandlerEventBus<SourceEvent, PrivateEvent>(mainHandler),
    PlayerEventListener {

    /**
     * Both lateinit fields must be set before emit runs, or reading them throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var source: PlayerSource

    private lateinit var playerEventEmitter: PlayerEventEmitter

    override fun setPlayerEventEmitter(playerEventEmitter: PlayerEventEmitter) {
        this.playerEventEmitter = playerEventEmitter
    }

    fun setSource(source: PlayerSource) {
        this.source = source
    }

    override fun <E : SourceEvent> emit(event: E) {
        dispatch(event)
        if (this.source.isActive) {
            playerEventEmitter.emit(event)
        }
    }
}
