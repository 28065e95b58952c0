package com.bitmovin.player.core.subtitle

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.r.ConnectionState
import com.bitmovin.player.core.events.SourceEventEmitterInterface
import com.bitmovin.player.core.source.matches
import com.bitmovin.player.core.state.PlayerStore2
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * Processes subtitles tracks and emits according events.
 *
 * Processes local and remote subtitles tracks and emits according events.
 * Also supports handling all events based on a combination of tracks from different subtitle sources.
 *
 * @param scopeProvider Provider for a coroutine scope. The scope of this processor will be derived
 * from this scope.
 * @param store [PlayerStore2] used to extract subtitle tracks from.
 * @param eventEmitter Used to emit subtitle events to.
 */
internal class AvailableSubtitleTrackProcessor(
    scopeProvider: ScopeProvider,
    private val store: PlayerStore2,
    private val eventEmitter: SourceEventEmitterInterface,
) : Disposable {

    /**
     * All collection and event emission run on this main scope, so the track lists below are
     * touched from one scope only.
     */
    private val scope = scopeProvider.createMainScope()

    private var remoteTracksJob: Job? = null
    private var localTracksJob: Job? = null

    private var remoteTracks: List<SubtitleTrack> = emptyList()
    private var localTracks: List<SubtitleTrack> = emptyList()

    init {
        scope.launch {
            // Listen to connection changes and reprocess the tracks accordingly
            store.store.remoteConnection.stateFlow.collect { connectionState ->
                when (connectionState) {
                    // Disconnected: local, embedded subtitle tracks are available
                    ConnectionState.Disconnected -> {
                        // Only one processing job should emit at a time, otherwise local and
                        // remote changes would interleave against the same previous-track
                        // snapshot.
                        remoteTracksJob?.cancel()
                        localTracksJob?.cancel()
                        localTracksJob = scope.launch { continuouslyProcessLocalSubtitleTracks() }
                    }
                    // Connected: external subtitle tracks are loaded by the cast receiver
                    ConnectionState.Connected -> {
                        localTracksJob?.cancel()
                        remoteTracksJob?.cancel()
                        remoteTracksJob = scope.launch { continuouslyProcessRemoteSubtitleTracks() }
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Combines the local subtitle tracks from the store with the tracks of the current period
     * and continuously emits the resulting changes.
     */
    private suspend fun continuouslyProcessLocalSubtitleTracks() {
        combine(
            store.sourceState.activePeriodId.stateFlow,
            store.sourceState.sideLoadedSubtitleTracks.stateFlow,
            store.sourceState.manifestSubtitleTracks.stateFlow,
            store.sourceState.denylistedSubtitleTracks.stateFlow,
        ) { currentSourceTimelineUid, tracks, tracksPerPeriod, selectedTracksPerPeriod ->
            val selectedTracks = tracksPerPeriod.entries.firstOrNull {
                // Only the period of the current source timeline contributes tracks; with no
                // match, none are added.
                it.key.matches(currentSourceTimelineUid)
            }?.value.orEmpty()

            // Selected tracks should not be part of the available tracks
            (selectedTracks + tracks).minus(selectedTracksPerPeriod)
        }.collect { tracks ->
            emitTrackChanges(tracks)
            // The remote list is cleared after emitting, so the next diff compares against local
            // tracks only.
            remoteTracks = emptyList()
            localTracks = tracks
        }
    }

    private suspend fun continuouslyProcessRemoteSubtitleTracks() {
        // Listen to casting receiver subtitle tracks and process them
        store.sourceState.remoteSubtitleTracks.stateFlow.collect { tracks ->
            emitTrackChanges(tracks)
            // The local list is cleared after emitting so the first remote update diffs against
            // the old local tracks, removing them and adding the remote ones.
            localTracks = emptyList()
            remoteTracks = tracks
        }
    }

    private fun emitTrackChanges(currentTracks: List<SubtitleTrack>) {
        // Must be read before the lists are updated, since it is the baseline for the diff.
        val previousTracks = getCombinedTracks()

        // Forced tracks should remain hidden
        val currentNonForcedTracks = currentTracks.filter { !it.isForced }
        val previousNonForcedTracks = previousTracks.filter { !it.isForced }

        // List minus uses equality, so a track present in both lists produces no event.
        val removedTracks = previousNonForcedTracks.minus(currentNonForcedTracks)
        val addedTracks = currentNonForcedTracks.minus(previousNonForcedTracks)

        // Removals are emitted before additions, and each new event precedes its deprecated
        // counterpart.
        removedTracks.forEach {
            eventEmitter.emit(SourceEvent.SubtitleTrackRemoved(it))
        }
        removedTracks.forEach {
            @Suppress("DEPRECATION")
            eventEmitter.emit(SourceEvent.SubtitleRemoved(it))
        }
        addedTracks.forEach {
            eventEmitter.emit(SourceEvent.SubtitleTrackAdded(it))
        }
        addedTracks.forEach {
            @Suppress("DEPRECATION")
            eventEmitter.emit(SourceEvent.SubtitleAdded(it))
        }
        // The changed event fires only when the non-forced set actually differs; forced-only
        // changes stay silent.
        if (removedTracks.isNotEmpty() || addedTracks.isNotEmpty()) {
            eventEmitter.emit(
                SourceEvent.SubtitleTracksChanged(
                    previousNonForcedTracks,
                    currentNonForcedTracks,
                ),
            )
        }
    }

    private fun getCombinedTracks(): List<SubtitleTrack> = remoteTracks + localTracks

    override fun dispose() {
        scope.cancel()
    }
}
