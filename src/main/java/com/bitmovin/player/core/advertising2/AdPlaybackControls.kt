/*
 * Drives main content around ads through the shared PlayerStore and emitter. pause and resume
 * delegate to the store-level pause and play helpers. attachListener applies the scheduled item's
 * content-duration replacement.
 */
package com.bitmovin.player.core.advertising2

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.ads3.applyReplaceContentDuration
import com.bitmovin.player.core.advertising.ScheduledAdItem
import com.bitmovin.player.core.events.PlayerEventEmitter
import com.bitmovin.player.core.playback.PlaybackService
import com.bitmovin.player.core.playback2.PlaybackState
import com.bitmovin.player.core.state.PlayerStore
import com.bitmovin.player.core.state.pause
import com.bitmovin.player.core.state.play
import com.bitmovin.player.core.time.LiveTimeSource

internal class AdPlaybackControls(
    private val store: PlayerStore,
    private val eventEmitter: PlayerEventEmitter,
    private val timeService: LiveTimeSource,
    private val playbackService: PlaybackService,
) : AdPlaybackControl {

    override fun pause() {
        pause(store, eventEmitter, false)
    }

    override fun resume() {
        // Once playback has reached Finished, resume does nothing, so ending an ad does not
        // restart finished content.
        if (store.playbackState.playback.value == PlaybackState.Finished) return

        play(store, eventEmitter)
    }

    override fun attachListener(scheduledAdItem: ScheduledAdItem) {
        // The callback passed here emits an Info event; when it runs is decided by
        // applyReplaceContentDuration.
        scheduledAdItem.applyReplaceContentDuration(
            store = store,
            timeService = timeService,
            playbackService = playbackService,
        ) { eventEmitter.emit(PlayerEvent.Info("Applied ad content duration replacement.")) }
    }
}
