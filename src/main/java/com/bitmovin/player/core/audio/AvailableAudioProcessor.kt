/*
 * Watches the player store and turns changes in audio tracks and qualities into added, removed and
 * changed source events. A connection-state collector runs one of two collectors. The local one
 * reads per-period track and quality maps. The remote one reads remote tracks, which carry no
 * qualities. Both pass the new state to processTrackChanges, which diffs it against the fields
 * trackQualities, tracks and qualities. Only afterwards do they overwrite those fields, so each
 * diff compares against the state last reported.
 */
package com.bitmovin.player.core.audio

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.audio.AudioTrack
import com.bitmovin.player.api.media.audio.quality.AudioQuality
import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.r.ConnectionState
import com.bitmovin.player.core.events.SourceEventEmitterInterface
import com.bitmovin.player.core.source.matches
import com.bitmovin.player.core.state.PlayerStore2
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * Processes available audio tracks (not only local but also remote ones)
 * and audio qualities and emits
 *
 * * [SourceEvent.AudioTracksChanged]
 * * [SourceEvent.AudioQualitiesChanged]
 */
internal class AvailableAudioProcessor(
    scopeProvider: ScopeProvider,
    private val store: PlayerStore2,
    private val eventEmitter: SourceEventEmitterInterface,
) : Disposable {
    /**
     * Both jobs are cancelled before either is relaunched, so a Connected or Disconnected change
     * leaves only the new one running.
     */
    private var localJob: Job? = null
    private var remoteJob: Job? = null
    private val scope = scopeProvider.createMainScope()

    /**
     * Last local state. The remote collector resets it to empty, and the local collector resets
     * tracks.
     */
    private var trackQualities = mapOf<AudioTrack, List<AudioQuality>>()
    private var tracks = listOf<AudioTrack>()
    private var qualities = listOf<AudioQuality>()

    /**
     * Merges both sources into one map. Remote tracks get empty quality lists, and under map plus
     * they replace any equal local key.
     */
    private fun mergedAudioTracks() = trackQualities + tracks.associateWith { emptyList() }

    private fun processTrackChanges(
        newTrackQualities: Map<AudioTrack, List<AudioQuality>>,
        activeTrack: AudioTrack?,
    ) {
        // Must be read before the caller overwrites the fields; otherwise the new state would be
        // diffed against itself.
        val oldTracks = mergedAudioTracks()

        // Tracks are matched by key equality, so quality-list changes alone never add or remove a
        // track.
        val removedTracks = oldTracks.filterKeys { it !in newTrackQualities.keys }
        val addedTracks = newTrackQualities.filterKeys { it !in oldTracks.keys }
        val currentPlaybackTime = store.playbackState.playbackTime.value

        removedTracks.forEach { (track, _) ->
            eventEmitter.emit(SourceEvent.AudioTrackRemoved(track))
            eventEmitter.emit(SourceEvent.AudioRemoved(track, currentPlaybackTime))
        }

        addedTracks.forEach { (track, _) ->
            eventEmitter.emit(SourceEvent.AudioTrackAdded(track))
            eventEmitter.emit(SourceEvent.AudioAdded(track, currentPlaybackTime))
        }

        if (removedTracks.isNotEmpty() || addedTracks.isNotEmpty()) {
            eventEmitter.emit(
                SourceEvent.AudioTracksChanged(
                    oldAudioTracks = oldTracks.keys.toList(),
                    newAudioTracks = newTrackQualities.keys.toList(),
                ),
            )
        }
        // A null active track, or one absent from the map, yields an empty list, and every
        // previous quality is reported removed.
        val activeTrackQualities = newTrackQualities[activeTrack].orEmpty()
        processQualityChanges(activeTrackQualities)
    }

    private fun processQualityChanges(newQualities: List<AudioQuality>) {
        // List minus set. For example, old [A, B] and new [B, C] give removed [A] and added [C],
        // followed by one changed event.
        val removedQualities = qualities - newQualities.toSet()
        val addedQualities = newQualities - qualities.toSet()

        removedQualities.forEach { quality ->
            eventEmitter.emit(SourceEvent.AudioQualityRemoved(quality))
        }

        addedQualities.forEach { quality ->
            eventEmitter.emit(SourceEvent.AudioQualityAdded(quality))
        }

        if (removedQualities.isNotEmpty() || addedQualities.isNotEmpty()) {
            // qualities still holds the previous value here, because callers update it only after
            // this call.
            eventEmitter.emit(
                SourceEvent.AudioQualitiesChanged(
                    oldAudioQualities = qualities,
                    newAudioQualities = newQualities,
                ),
            )
        }
    }

    private suspend fun continuouslyProcessLocalAudio() = combine(
        store.sourceState.activePeriodId.flow,
        store.sourceState.availableAudio.flow,
        store.sourceState.selectedAudio.flow,
    ) { timelineUid, trackQualitiesMap, audioTrackInfos ->
        val key = trackQualitiesMap.keys.firstOrNull { it.matches(timelineUid) }
        val trackQualities = trackQualitiesMap[key] ?: emptyMap()
        val info = audioTrackInfos[key]

        Pair(trackQualities, info)
    }.collect { (trackQualities, info) ->
        val newTracks = info?.audioTrack

        processTrackChanges(trackQualities, newTracks)

        this.trackQualities = trackQualities
        this.tracks = emptyList()
        // Stores the same list that was just diffed as the baseline for the next emission.
        this.qualities = newTracks?.let { trackQualities[it] } ?: emptyList()
    }

    private suspend fun continuouslyProcessRemoteAudioTracks() =
        combine(
            store.sourceState.remoteAudioTracks.flow,
            store.sourceState.remoteSelectedAudioTrack.flow,
        ) { remoteTracks, localTrack ->
            Pair(remoteTracks, localTrack)
        }.collect { (availableAudioTracks, activeAudioTrack) ->
            val newTrackQualities = availableAudioTracks.associateWith { emptyList<AudioQuality>() }
            processTrackChanges(newTrackQualities, activeAudioTrack)

            // Clears the local state so that mergedAudioTracks does not mix stale local tracks
            // into the next diff.
            this.trackQualities = emptyMap()
            this.tracks = availableAudioTracks
            this.qualities = emptyList()
        }

    init {
        // Switches between local and remote processing whenever the connection state changes
        scope.launch {
            store.store.remoteConnection.flow.collect {
                // States other than Connected and Disconnected leave the current collector
                // running.
                when (it) {
                    ConnectionState.Connected -> {
                        // The fields persist across a switch, so the new collector's first diff
                        // reports the old tracks that are absent from the new set as removed.
                        localJob?.cancel()
                        remoteJob?.cancel()
                        remoteJob = scope.launch {
                            continuouslyProcessRemoteAudioTracks()
                        }
                    }
                    ConnectionState.Disconnected -> {
                        remoteJob?.cancel()
                        localJob?.cancel()
                        localJob = scope.launch {
                            continuouslyProcessLocalAudio()
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    override fun dispose() {
        // Cancelling the scope also stops the connection-state collector and whichever child job
        // is running.
        scope.cancel()
    }
}
