/*
 * Turns window information from the source store into duration change events. A main-scope
 * coroutine collects the window flow until dispose cancels it. Each window's duration is converted
 * from microseconds to seconds, and -1 stands for no window or no duration.
 */
package com.bitmovin.player.core.time

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.events.SourceEventEmitterInterface
import com.bitmovin.player.core.media.microsToSeconds
import com.bitmovin.player.core.state.PlayerStore2
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

internal class DurationProcessor(
    scopeProvider: ScopeProvider,
    private val sourceStore: PlayerStore2,
    private val eventEmitter: SourceEventEmitterInterface,
) : Disposable {
    private val scope = scopeProvider.createMainScope()
    private var lastDuration = DurationHolder(-1.0, false)

    init {
        scope.launch {
            sourceStore.sourceState.windowInformation.flow.collect {
                updateLastKnownDuration(it)
            }
        }
    }

    override fun dispose() {
        scope.cancel()
    }

    private fun updateLastKnownDuration(window: WindowInformation?) {
        val duration = window?.duration?.microsToSeconds() ?: -1.0
        val live = window?.isLive == true

        // Only a changed duration is recorded, so a change of the live flag alone at the same
        // duration is not stored.
        if (lastDuration.duration == duration) return

        val previous = lastDuration
        lastDuration = DurationHolder(duration, live)

        // No event is sent for the first known duration (previous -1) or when the new window is
        // live. For example, moving from a live window to a 120 s static one reports infinity to
        // 120.
        if (previous.duration != -1.0 && !live) {
            val previousDuration = if (previous.isLive) Double.POSITIVE_INFINITY else previous.duration
            eventEmitter.emit(
                SourceEvent.DurationChanged(
                    previousDuration,
                    duration,
                ),
            )
        }
    }
}
