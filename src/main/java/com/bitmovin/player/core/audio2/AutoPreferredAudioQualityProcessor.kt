/*
 * Updates the selected-audio state while the remote connection is down. It follows the connection
 * state: each Disconnected starts a collection of the preferred audio quality, and each Connected
 * cancels it. Every preference change that asks for auto, or that equals the quality already
 * selected for the active period, dispatches an update of that selection with the auto flag set to
 * match. All collections run in one main scope, and dispose cancels them together.
 */
package com.bitmovin.player.core.audio2

import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.r.ConnectionState
import com.bitmovin.player.core.source.matches
import com.bitmovin.player.core.state.SourceOperation
import com.bitmovin.player.core.state.PlayerStore2

import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class AutoPreferredAudioQualityProcessor(
    private val sourceId: String,
    private val store: PlayerStore2,
    scopeProvider: ScopeProvider,
) : Disposable {

    private val scope = scopeProvider.createMainScope()
    /**
     * Running collection of the preferred quality; it is replaced on every disconnect and is null
     * until the first one.
     */
    private var job: Job? = null

    init {
        scope.launch {
            store.store.remoteConnection.flow.collect(ConnectionStateCollector())
        }
    }

    override fun dispose() {
        scope.cancel()
    }

    private suspend fun continuouslyProcessLocalPreferredAudio() {
        store.sourceState.preferredAudioQuality.flow.collect { quality ->
            val audioTracks = store.sourceState.selectedAudio.value
            // Skips the change when no selected-audio entry matches the active period, so nothing
            // is dispatched before a period is selected.
            val periodId = audioTracks.keys.firstOrNull { it.matches(store.sourceState.activePeriodId.value) } ?: return@collect
            val audioTrackInfo = store.sourceState.selectedAudio.value[periodId] ?: return@collect

            val isAutoSelected = quality == AudioQualityDefaults.autoQuality
            // The null check stops a null preference from matching a selection that has no
            // quality.
            val isSelected = quality == audioTrackInfo.quality && audioTrackInfo.quality != null

            // A preference for some quality other than auto and the current one is ignored here.
            if (!isAutoSelected && !isSelected) return@collect

            // The track and quality sent are the current selection; only the auto flag comes from
            // the preference.
            store.dispatch(SourceOperation.UpdateSelectedAudio(sourceId, periodId, audioTrackInfo.audioTrack, audioTrackInfo.quality, isAutoSelected))
        }
    }

    // The local preferred audio quality is only processed while disconnected
    private inner class ConnectionStateCollector : FlowCollector<ConnectionState> {
        override suspend fun emit(value: ConnectionState) {
            when (value) {
                ConnectionState.Disconnected -> {
                    // Each disconnect cancels any previous job and starts a new collection.
                    job?.cancel()
                    job = scope.launch {
                        continuouslyProcessLocalPreferredAudio()
                    }
                }
                ConnectionState.Connected -> {
                    job?.cancel()
                }
                else -> {}
            }
        }
    }
}
