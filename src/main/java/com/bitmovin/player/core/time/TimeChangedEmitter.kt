/*
 * Emits time changed events from the store's playback time flow, which is collected in a
 * main-scope coroutine until dispose cancels it. Samples are dropped while the playhead mode is
 * anything other than SeekRequest.Unspecified.
 */
package com.bitmovin.player.core.time

import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.events.PlayerEventEmitter
import com.bitmovin.player.core.playback2.SeekRequest
import com.bitmovin.player.core.state.PlayerStore
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.math.abs

internal class TimeChangedEmitter(
    scopeProvider: ScopeProvider,
    private val store: PlayerStore,
    playerConfig: PlayerConfig,
    private val eventEmitter: PlayerEventEmitter,
) : Disposable {
    private val scope = scopeProvider.createMainScope()
    /**
     * Starts at 0, so the first event needs a time at least one interval away from 0.
     */
    private var lastTime = 0.0
    private val minInterval = clampTimeChangedInterval(playerConfig.tweaksConfig.timeChangedInterval)

    init {
        scope.launch {
            store.playbackState.playbackTime.flow.collect {
                if (store.playbackState.playheadMode.value == SeekRequest.Unspecified) {
                    emitTimeChanged(it)
                }
            }
        }
    }

    override fun dispose() {
        scope.cancel()
    }

    private fun emitTimeChanged(time: Double) {
        // The gap is measured against the last emitted time, not the last sample, in either
        // direction. With an interval of 1 and a last time of 10, 10.6 is skipped, while 11.0 and
        // 9.0 both emit.
        if (abs(time - lastTime) >= minInterval) {
            lastTime = time
            eventEmitter.emit(PlayerEvent.TimeChanged(time))
        }
    }
}
