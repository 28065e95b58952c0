/*
 * Keeps subtitle change events in step with whichever side picks the track. It watches the remote
 * connection state and, on each connect or disconnect, cancels both collector jobs and starts one
 * that follows either the remote or the local selected subtitle track. Both collectors share
 * selectedTrack, so the first change after a switch is reported against the track last seen by the
 * other side. Everything runs in one main scope that dispose cancels.
 */
package com.bitmovin.player.core.subtitle

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.r.ConnectionState
import com.bitmovin.player.core.events.SourceEventEmitterInterface
import com.bitmovin.player.core.state.PlayerStore2
import com.bitmovin.player.core.trackselection.CodecAwareTrackSelector
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Emits subtitle track change events for the locally or the remotely selected subtitle track,
 * depending on the current connection state.
 */
internal class Manifest2(
    private val store: PlayerStore2,
    private val eventEmitter: SourceEventEmitterInterface,
    private val trackSelector: CodecAwareTrackSelector,
    scopeProvider: ScopeProvider
) : Disposable {

    private val scope = scopeProvider.createMainScope()

    private var localJob: Job? = null
    private var remoteJob: Job? = null

    /**
     * Last track seen by either collector; it becomes the previous track in the next event.
     */
    private var selectedTrack: SubtitleTrack? = null
    /**
     * Only the local collector writes this, so it survives a remote session and skips invalidation
     * when the local selection comes back unchanged.
     */
    private var lastLocalTrack: SubtitleTrack? = null

    init {
        scope.launch {
            store.store.remoteConnection.flow.collect { connectionState ->
                when (connectionState) {
                    ConnectionState.Connected -> {
                        // Both jobs are cancelled first, so at most one collector updates
                        // selectedTrack at a time; other states leave the running job as it is.
                        localJob?.cancel()
                        remoteJob?.cancel()
                        remoteJob = scope.launch { continuouslyProcessRemoteSelectedSubtitleTrack() }
                    }
                    ConnectionState.Disconnected -> {
                        remoteJob?.cancel()
                        localJob?.cancel()
                        localJob = scope.launch { continuouslyProcessLocalSelectedSubtitleTrack() }
                    }
                    else -> { /* No other state is relevant here */ }
                }
            }
        }
    }

    override fun dispose() {
        scope.cancel()
    }

    private suspend fun continuouslyProcessLocalSelectedSubtitleTrack() {
        store.sourceState.selectedSubtitleTrack.flow.collect { track ->
            if (track != lastLocalTrack) {
                trackSelector.invalidateTracks()
            }

            // Forced tracks count as null here. Going from non-forced A to forced F emits A to
            // null, and going from null to F emits nothing, while selectedTrack still stores F.
            emitTrackChange(
                selectedTrack?.takeUnless { it.isForced },
                track?.takeUnless { it.isForced }
            )

            selectedTrack = track
            lastLocalTrack = track
        }
    }

    private suspend fun continuouslyProcessRemoteSelectedSubtitleTrack() {
        store.sourceState.remoteSelectedSubtitleTrack.flow.collect { track ->
            emitTrackChange(
                previousTrack = selectedTrack,
                newTrack = track
            )

            selectedTrack = track
        }
    }

    private fun emitTrackChange(previousTrack: SubtitleTrack?, newTrack: SubtitleTrack?) {
        // Equal tracks emit nothing; otherwise two events go out for each change.
        if (newTrack == previousTrack) return
        eventEmitter.emit(
            SourceEvent.SubtitleTrackChanged(
                previousTrack,
                newTrack
            )
        )

        eventEmitter.emit(
            SourceEvent.SubtitleChanged(
                previousTrack,
                newTrack
            )
        )
    }
}
