/*
 * Holds the rules for moving between playback states and the helpers that change that state in a
 * StateStore. The play and pause helpers read whether playback is already active, then dispatch
 * the new state, then emit a player event only when activity actually changes. observeSource hands
 * each non-null active source id to a callback. canTransition exposes the transition table.
 */
package com.bitmovin.player.core.state

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.events.PlayerEventEmitter
import com.bitmovin.player.core.playback2.PlaybackState
import com.bitmovin.player.core.playback2.isActive
import kotlinx.coroutines.flow.filterNotNull

internal fun <T> ObservableValue<T>.asMutableValue(): MutableStateValue<T> {
    return asMutable()
}

internal fun canTransition(from: PlaybackState, to: PlaybackState): Boolean {
    return isValidTransition(from, to)
}

// Whether the playback state may change from [from] to [to].
private fun isValidTransition(from: PlaybackState, to: PlaybackState): Boolean {
    // Only Initial can be entered from any state, including itself; every other target allows only
    // the listed sources, so same-state moves are rejected. For example, Paused to Play is true,
    // while Playing to Play or Finished to Paused is false.
    return when (to) {
        PlaybackState.Initial -> true
        PlaybackState.Paused -> when (from) {
            PlaybackState.Play,
            PlaybackState.Playing,
            PlaybackState.Stalled,
            -> true
            else -> false
        }
        PlaybackState.Play -> when (from) {
            PlaybackState.Initial,
            PlaybackState.Paused,
            PlaybackState.Finished,
            -> true
            else -> false
        }
        PlaybackState.Stalled -> when (from) {
            PlaybackState.Play,
            PlaybackState.Playing,
            -> true
            else -> false
        }
        PlaybackState.Playing -> when (from) {
            PlaybackState.Play,
            PlaybackState.Stalled,
            -> true
            else -> false
        }
        PlaybackState.Finished -> when (from) {
            PlaybackState.Play,
            PlaybackState.Playing,
            -> true
            else -> false
        }
    }
}

internal fun initialize(store: StateStore) {
    store.dispatch(PlayerAction.UpdatePlayback(PlaybackState.Initial))
}

/**
 * Null ids are dropped, and the consumer runs for each remaining id inside the collector, one at a
 * time.
 */
internal suspend fun PlayerStateStore2.observeSource(consumer: suspend (String) -> Unit) {
    activeSourceId.flow.filterNotNull().collect { consumer(it) }
}

internal fun play(store: StateStore, eventEmitter: PlayerEventEmitter) {
    val state = store.getState<PlayerStateStore2>()
    // Activity is read before the dispatch, because the dispatch replaces the playback state.
    val isActive = state.playback.value.isActive
    store.dispatch(PlayerAction.UpdatePlayback(PlaybackState.Play))
    // The Play event fires only on a change from inactive to active, so a repeated play() emits
    // nothing.
    if (!isActive) {
        eventEmitter.emit(PlayerEvent.Play(time = state.playbackTime.value))
    }
}

internal fun pause(store: StateStore, eventEmitter: PlayerEventEmitter, shouldEmitCastPauseEvent: Boolean) {
    val state = store.getState<PlayerStateStore2>()
    val isActive = state.playback.value.isActive
    store.dispatch(PlayerAction.UpdatePlayback(PlaybackState.Paused))
    // Paused, and CastPaused when the flag is set, are emitted only if playback was active
    // beforehand.
    if (isActive) {
        eventEmitter.emit(PlayerEvent.Paused(time = state.playbackTime.value))
        if (shouldEmitCastPauseEvent) {
            eventEmitter.emit(PlayerEvent.CastPaused())
        }
    }
}
