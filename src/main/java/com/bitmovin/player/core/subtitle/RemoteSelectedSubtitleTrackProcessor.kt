/*
 * Mirrors subtitle selection in both directions between the player store and a cast receiver.
 * Player-state events from the receiver, with the off track mapped to null, are dispatched as the
 * active source's remote selected track. In the other direction, the remote selected track of
 * whichever source is active is sent to the receiver. Both paths share selectedTrack, the last
 * value heard from the receiver, so a value that came from the receiver is not sent back.
 */
package com.bitmovin.player.core.subtitle

import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.cast.CastMessagingService
import com.bitmovin.player.core.state.PlayerStore
import com.bitmovin.player.core.state.SourceOperation.SetRemoteSelectedSubtitleTrack
import com.bitmovin.player.core.state.SourceStateStore2
import com.bitmovin.player.event.PrivateCastEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

internal class RemoteSelectedSubtitleTrackProcessor(
    scopeProvider: ScopeProvider,
    private val store: PlayerStore,
    private val castMessagingService: CastMessagingService,
) : Disposable {
    /**
     * Last selection reported by the receiver, with null meaning off; only the listener writes it.
     */
    private var selectedTrack: SubtitleTrack? = null
    private val mainScope = scopeProvider.createMainScope()

    private val playerStateListener = { event: PrivateCastEvent.PlayerState ->
        val selectedSubtitle =
            event.playerState.subtitle.takeUnless {
                it == SubtitleDefaults.OFF_TRACK
            }
        if (selectedSubtitle != selectedTrack) {
            // Recorded before dispatching, so the collector below sees an equal value and skips
            // sending it back.
            selectedTrack = selectedSubtitle
            store.dispatch(
                SetRemoteSelectedSubtitleTrack(
                    store.playbackState.activeSourceId.value,
                    selectedSubtitle,
                ),
            )
        }
        Unit
    }

    private var selectionJob: Job? = null

    init {
        castMessagingService.subscribe(PrivateCastEvent.PlayerState::class, playerStateListener)
        mainScope.launch {
            continuouslySelectActiveSubtitleOnRemoteDevice()
        }
    }

    private suspend fun continuouslySelectActiveSubtitleOnRemoteDevice() {
        store.playbackState.activeSourceId.flow.collect { activeSourceId ->
            selectionJob?.cancel()
            // The previous source's job is cancelled first, so only the active source's selection
            // is pushed.
            selectionJob = mainScope.launch {
                val sourceState = store.getState(SourceStateStore2::class, activeSourceId)
                sourceState.remoteSelectedSubtitleTrack.flow.collect { subtitle ->
                    if (subtitle != selectedTrack) {
                        castMessagingService.setSubtitle(subtitle?.id)
                    }
                }
            }
        }
    }

    override fun dispose() {
        castMessagingService.unsubscribe(playerStateListener)
        mainScope.cancel()
    }
}
