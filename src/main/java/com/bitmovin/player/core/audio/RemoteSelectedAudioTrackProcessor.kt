/*
 * Keeps the audio track in sync in both directions between this player and a cast receiver. Player
 * state events from the receiver store the remote track in the source state. A coroutine follows
 * the active source and sends each change of that source's remote-selected track to the receiver.
 * The shared selectedAudioTrack field holds the last track heard from the receiver, so that track
 * is not echoed back. dispose unsubscribes the listener and cancels the scope, which stops both
 * directions.
 */
package com.bitmovin.player.core.audio

import com.bitmovin.player.api.media.audio.AudioTrack
import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.cast.CastMessagingService
import com.bitmovin.player.core.state.PlayerStore
import com.bitmovin.player.core.state.SourceOperation
import com.bitmovin.player.core.state.SourceStateStore2
import com.bitmovin.player.event.PrivateCastEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

internal class RemoteSelectedAudioTrackProcessor(
    scopeProvider: ScopeProvider,
    private val store: PlayerStore,
    private val castMessagingService: CastMessagingService,
) : Disposable {
    private val mainScope = scopeProvider.createMainScope()
    /**
     * This is the last track reported by the receiver, and it starts as null.
     */
    private var selectedAudioTrack: AudioTrack? = null

    private val playerStateListener: (event: PrivateCastEvent.PlayerState) -> Unit = { event ->
        // A new audio track has been selected on the remote player, setting it in state.
        if (event.playerState.audio != selectedAudioTrack) {
            selectedAudioTrack = event.playerState.audio
            store.dispatch(
                SourceOperation.SetRemoteSelectedAudioTrack(
                    sourceId = store.playbackState.activeSourceId.value,
                    track = event.playerState.audio,
                ),
            )
        }
    }

    init {
        castMessagingService.subscribe(PrivateCastEvent.PlayerState::class, playerStateListener)

        mainScope.launch {
            continuouslySelectActiveAudioTrackOnRemoteDevice()
        }
    }

    override fun dispose() {
        castMessagingService.unsubscribe(playerStateListener)
        mainScope.cancel()
    }

    private suspend fun continuouslySelectActiveAudioTrackOnRemoteDevice() {
        var activeJob: Job? = null
        store.playbackState.activeSourceId.flow.collect { activeSource ->
            activeJob?.cancel()
            activeJob = mainScope.launch {
                store.getState(SourceStateStore2::class, activeSource)
                    .remoteSelectedAudioTrack.flow.collect { audioTrack ->
                        // don't send the track back if it was already received from the remote device
                        if (audioTrack != selectedAudioTrack) {
                            // A null track sends a null id to the receiver.
                            castMessagingService.setAudio(audioTrack?.id)
                        }
                    }
            }
        }
    }
}
