/*
 * Turns the player's selected-audio state into audio change events, reading the selection from the
 * remote connection's track while connected and from the local per-source map while disconnected.
 * The init collector watches the connection state and keeps at most one of the two processing jobs
 * running at a time. Both jobs write the shared selectedAudio field, so each new value is compared
 * with the last one reported, even across a mode switch. Disposing cancels the scope and every job
 * in it.
 */
package com.bitmovin.player.core.audio

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.r.ConnectionState
import com.bitmovin.player.core.events.SourceEventEmitterInterface
import com.bitmovin.player.core.audio.AudioTrackInfo
import com.bitmovin.player.core.source.matches
import com.bitmovin.player.core.state.PlayerStore2
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

internal class SelectedAudioProcessor(
    scopeProvider: ScopeProvider,
    private val store: PlayerStore2,
    private val eventEmitter: SourceEventEmitterInterface,
) : Disposable {
    private val scope = scopeProvider.createMainScope()
    /**
     * Last reported selection, shared by the remote and local jobs; null means nothing has been
     * reported yet or the selection was cleared.
     */
    private var selectedAudio: AudioTrackInfo? = null
    private var remoteJob: Job? = null
    private var localJob: Job? = null

    init {
        scope.launch {
            store.store.remoteConnection.flow.collect { connectionState ->
                when (connectionState) {
                    ConnectionState.Connected -> {
                        // Both jobs are cancelled before one is launched so that two collectors
                        // never write selectedAudio at the same time.
                        localJob?.cancel()
                        remoteJob?.cancel()
                        remoteJob = scope.launch { continuouslyProcessRemoteSelectedAudio() }
                    }
                    ConnectionState.Disconnected -> {
                        remoteJob?.cancel()
                        localJob?.cancel()
                        localJob = scope.launch { continuouslyProcessLocalSelectedAudio() }
                    }
                    else -> { /* ignore */ }
                }
            }
        }
    }

    private suspend fun continuouslyProcessRemoteSelectedAudio() {
        store.sourceState.remoteSelectedAudioTrack.flow.collect { selectedAudioTrack ->
            val newSelectedAudio = selectedAudioTrack?.let {
                AudioTrackInfo(
                    it,
                    null,
                    true,
                )
            }
            // Compares with the value left by whichever job ran last, so the first remote value
            // after switching from local mode emits only what actually differs.
            emitSelectionChanges(selectedAudio, newSelectedAudio)
            selectedAudio = newSelectedAudio
        }
    }

    private suspend fun continuouslyProcessLocalSelectedAudio() {
        combine(
            store.sourceState.activePeriodId.flow,
            store.sourceState.selectedAudio.flow,
        ) { currentTimelineUid, audioTrackInfoMap ->
            val sourceId = store.sourceState.selectedAudio.value.keys.firstOrNull {
                it.matches(currentTimelineUid)
            }
            audioTrackInfoMap[sourceId]
        }.collect { newSelectedAudio ->
            emitSelectionChanges(selectedAudio, newSelectedAudio)
            selectedAudio = newSelectedAudio
        }
    }

    private fun emitSelectionChanges(oldAudioTrackInfo: AudioTrackInfo?, newAudioTrackInfo: AudioTrackInfo?) {
        // Track and quality are checked separately, so changing from track A to null emits both
        // track events, and a quality change emits its own event as well.
        if (oldAudioTrackInfo?.audioTrack != newAudioTrackInfo?.audioTrack) {
            eventEmitter.emit(
                SourceEvent.AudioTrackChanged(
                    oldAudioTrack = oldAudioTrackInfo?.audioTrack,
                    newAudioTrack = newAudioTrackInfo?.audioTrack,
                ),
            )
            eventEmitter.emit(
                SourceEvent.AudioChanged(
                    oldAudioTrack = oldAudioTrackInfo?.audioTrack,
                    newAudioTrack = newAudioTrackInfo?.audioTrack,
                ),
            )
        }

        if (oldAudioTrackInfo?.quality != newAudioTrackInfo?.quality) {
            eventEmitter.emit(
                SourceEvent.AudioQualityChanged(
                    oldAudioQuality = oldAudioTrackInfo?.quality,
                    newAudioQuality = newAudioTrackInfo?.quality,
                ),
            )
        }
    }

    override fun dispose() {
        // Cancelling the scope stops the connection collector and both child jobs, since all were
        // launched in it.
        scope.cancel()
    }
}
