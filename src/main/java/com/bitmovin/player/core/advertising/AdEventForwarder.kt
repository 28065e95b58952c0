/*
 * Forwards ad player callbacks as player events through the emitter. Playing events are held back
 * until a Play has been seen since the last source change.
 */
package com.bitmovin.player.core.advertising

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.core.events.PlayerEventEmitter

internal class AdEventForwarder(private val eventEmitter: PlayerEventEmitter) : AdEventHandler {
    /**
     * Reset on every source change and set after each Play. A Playing callback that arrives before
     * Play for the current source is therefore dropped.
     */
    private var isPlaybackStarted = false

    override fun onSourceChanged(sourceConfig: SourceConfig) {
        isPlaybackStarted = false
    }

    override fun onPlaying(currentTime: Double) {
        if (isPlaybackStarted) {
            eventEmitter.emit(PlayerEvent.Playing(currentTime))
        }
    }

    override fun onPlay(currentTime: Double) {
        eventEmitter.emit(PlayerEvent.Play(currentTime))
        isPlaybackStarted = true
    }

    override fun onPaused(currentTime: Double) {
        eventEmitter.emit(PlayerEvent.Paused(currentTime))
    }

    override fun onTimeChanged(currentTime: Double, duration: Double) {
        eventEmitter.emit(PlayerEvent.TimeChanged(currentTime))
    }
}
