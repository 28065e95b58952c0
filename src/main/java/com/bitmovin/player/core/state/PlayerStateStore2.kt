/*
 * Keeps the player's state as observable values and changes them only through dispatch, which
 * writes the matching field for each PlayerAction. Most branches just store the action's value.
 * Three hold rules: the active source must already be registered, new source ids go to a chosen
 * position, and a playback change also controls whether the stored suppression reason survives.
 */
package com.bitmovin.player.core.state

import com.bitmovin.player.api.media.audio.quality.AudioQuality
import com.bitmovin.player.api.media.video.quality.VideoQuality
import com.bitmovin.player.core.playback2.InterruptionReason
import com.bitmovin.player.core.playback2.PlaybackState
import com.bitmovin.player.core.playback2.SeekRequest

internal class PlayerStateStore2(
    val sourceIds: ObservableValue<List<String>>,
    val activeSourceId: ObservableValue<String>,
    val playback: ObservableValue<PlaybackState> = MutableStateHolder(PlaybackState.Initial),
    val playbackSuppression: ObservableValue<InterruptionReason?> = MutableStateHolder(null),
    val playheadMode: ObservableValue<SeekRequest> = MutableStateHolder(SeekRequest.Unspecified),
    val isPreloadingEnabled: ObservableValue<Boolean> = MutableStateHolder(true),
    val playbackVideoQuality: ObservableValue<VideoQuality?> = MutableStateHolder(null),
    val playbackAudioQuality: ObservableValue<AudioQuality?> = MutableStateHolder(null),
    val playbackTime: ObservableValue<Double> = MutableStateHolder(0.0),
) : StateKey<PlayerAction>() {

    override fun dispatch(action: PlayerAction) {
        when (action) {
            is PlayerAction.SetActiveSourceId -> {
                // Throws IllegalArgumentException for an unregistered id, so activeSourceId keeps
                // its old value.
                require(action.sourceId in sourceIds.value) {
                    "Active source ID is not part of registered sources"
                }
                activeSourceId.asMutable().update { action.sourceId }
            }
            is PlayerAction.AddSourceId -> {
                // No duplicate check is made, so the same id can be added twice.
                sourceIds.asMutable().update { sourceIds ->
                    // NB: by default attach the source id at the end
                    val index = action.index ?: (sourceIds.lastIndex + 1)
                    // For example, [a, b] with no index gives index 2 and [a, b, c]. An index past
                    // the end throws IndexOutOfBoundsException.
                    sourceIds.toMutableList()
                        .apply { add(index, action.sourceId) }
                        .toList()
                }
            }
            is PlayerAction.RemoveSourceId -> {
                // Removes only the first matching id and leaves activeSourceId untouched, even
                // when it names the removed source.
                sourceIds.asMutable().update { it - action.sourceId }
            }
            is PlayerAction.UpdatePlayback -> {
                if (canTransition(playback.value, action.playback)) {
                    playback.asMutable().update { action.playback }
                }

                // Clear any previous suppression if needed.
                if (playback.value != PlaybackState.Paused) {
                    playbackSuppression.asMutable().update { null }
                }
            }
            is PlayerAction.SetPlaybackSuppressed -> {
                // Only the reason is stored here, and playback state is not changed by this
                // branch.
                playbackSuppression.asMutable().update { action.reason }
            }
            is PlayerAction.SetPlayheadMode -> {
                playheadMode.asMutable().update { action.playheadMode }
            }
            is PlayerAction.EnablePreloading -> {
                isPreloadingEnabled.asMutable().update { true }
            }
            is PlayerAction.SetPlaybackVideoQuality -> {
                playbackVideoQuality.asMutable().update { action.quality }
            }
            is PlayerAction.SetPlaybackAudioQuality -> {
                playbackAudioQuality.asMutable().update { action.quality }
            }
            is PlayerAction.SetPlaybackTime -> {
                playbackTime.asMutable().update { action.playbackTime }
            }
        }
    }
}
