/*
 * Keeps the state of one source as a set of observable values and changes them only through
 * SourceOperation actions passed to dispatch. Each observable starts from a default: Unloaded,
 * null, empty collections or the default audio and video quality. Each action type changes one
 * observable, either replacing its value or merging into a map or set. Per-period data is keyed by
 * CombinedPeriodId, so entries for several periods sit side by side. Remote-prefixed values are
 * held apart from their local counterparts.
 */
package com.bitmovin.player.core.state

import com.bitmovin.player.api.media.audio.AudioTrack
import com.bitmovin.player.api.media.audio.quality.AudioQuality
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.api.media.video.quality.VideoQuality
import com.bitmovin.player.api.source.LoadingState
import com.bitmovin.player.core.audio.AudioTrackInfo
import com.bitmovin.player.core.audio2.AudioQualityDefaults
import com.bitmovin.player.core.buffer.BufferTimeRange
import com.bitmovin.player.core.source.CombinedPeriodId
import com.bitmovin.player.core.source.TimelineUid
import com.bitmovin.player.core.time.WindowInformation
import com.bitmovin.player.core.videoquality.VideoQualityDefaults

/**
 * Every observable can be passed in, and each default argument builds a new MutableStateHolder, so
 * two stores built with defaults share no state; sourceId is only handed on to StateKey.
 */
internal class SourceStateStore2(
    sourceId: String,
    val loadingState: ObservableValue<LoadingState> = MutableStateHolder(LoadingState.Unloaded),
    val windowInformation: ObservableValue<WindowInformation?> = MutableStateHolder(null),
    val remoteDuration: ObservableValue<Double?> = MutableStateHolder(null),
    val activePeriodId: ObservableValue<TimelineUid?> = MutableStateHolder(null),
    val availableVideoQualities: ObservableValue<Map<CombinedPeriodId, List<VideoQuality>>> = MutableStateHolder(emptyMap()),
    val sideLoadedSubtitleTracks: ObservableValue<List<SubtitleTrack>> = MutableStateHolder(emptyList()),
    val manifestSubtitleTracks: ObservableValue<Map<CombinedPeriodId, List<SubtitleTrack>>> = MutableStateHolder(emptyMap()),
    val denylistedSubtitleTracks: ObservableValue<Set<SubtitleTrack>> = MutableStateHolder(emptySet()),
    val remoteSubtitleTracks: ObservableValue<List<SubtitleTrack>> = MutableStateHolder(emptyList()),
    val availableAudio: ObservableValue<Map<CombinedPeriodId, Map<AudioTrack, List<AudioQuality>>>> = MutableStateHolder(emptyMap()),
    val remoteAudioTracks: ObservableValue<List<AudioTrack>> = MutableStateHolder(emptyList()),
    val preferredAudioTrack: ObservableValue<AudioTrack?> = MutableStateHolder(null),
    val preferredAudioQuality: ObservableValue<AudioQuality> = MutableStateHolder(AudioQualityDefaults.defaultQuality),
    val selectedAudio: ObservableValue<Map<CombinedPeriodId, AudioTrackInfo?>> = MutableStateHolder(emptyMap()),
    val remoteSelectedAudioTrack: ObservableValue<AudioTrack?> = MutableStateHolder(null),
    val selectedSubtitleTrack: ObservableValue<SubtitleTrack?> = MutableStateHolder(null),
    val remoteSelectedSubtitleTrack: ObservableValue<SubtitleTrack?> = MutableStateHolder(null),
    val videoDownloadQuality: ObservableValue<VideoQuality?> = MutableStateHolder(null),
    val audioDownloadQuality: ObservableValue<AudioQuality?> = MutableStateHolder(null),
    val bufferedVideoRange: ObservableValue<BufferTimeRange> = MutableStateHolder(BufferTimeRange(null, null)),
    val bufferedAudioRange: ObservableValue<BufferTimeRange> = MutableStateHolder(BufferTimeRange(null, null)),
    val selectedVideoQuality: ObservableValue<VideoQuality> = MutableStateHolder(VideoQualityDefaults.defaultQuality),
) : StateKey<SourceOperation>(sourceId) {
    // Takes only sourceId, supplies a new Unloaded loading-state holder, and leaves every other
    // property at its default.
    constructor(sourceId: String) : this(sourceId, MutableStateHolder(LoadingState.Unloaded))

    // Set operations overwrite the whole value, while UpdateAvailableVideoQualities,
    // UpdateManifestSubtitleTracks, UpdateAvailableAudio, UpdateSelectedAudio and
    // DenylistSubtitleTrack build the new value from the current one, so earlier entries survive.
    // Denylisting a track that is already in the set leaves the set unchanged.
    override fun dispatch(action: SourceOperation) {
        // Each branch reads its new value from the action and passes it to update on the matching
        // observable.
        when (action) {
            is SourceOperation.SetLoadingState -> loadingState.asMutable().update { action.loadingState }
            is SourceOperation.SetWindowInformation -> windowInformation.asMutable().update { action.windowInformation }
            is SourceOperation.SetRemoteDuration -> remoteDuration.asMutable().update { action.duration }
            is SourceOperation.UpdateAvailableVideoQualities ->
                availableVideoQualities.asMutable().update {
                    // Adding a pair to a map yields a new map where that period's entry is added
                    // or replaced. For example, {A→[q1]} + (A to [q2]) gives {A→[q2]}, and adding
                    // (B to [q3]) gives {A→[q1], B→[q3]}. Nothing here removes another period's
                    // entry.
                    it + (action.periodId to action.qualities)
                }

            is SourceOperation.SetSideLoadedSubtitleTracks -> sideLoadedSubtitleTracks.asMutable().update { action.tracks }
            is SourceOperation.UpdateManifestSubtitleTracks -> manifestSubtitleTracks.asMutable().update {
                // Each period's subtitle list is replaced as a whole, so tracks from an earlier
                // update for the same period are not kept.
                it + (action.periodId to action.tracks)
            }

            is SourceOperation.DenylistSubtitleTrack -> denylistedSubtitleTracks.asMutable().update { it + action.subtitleTrack }
            is SourceOperation.SetRemoteSubtitleTracks -> remoteSubtitleTracks.asMutable().update { action.tracks }
            is SourceOperation.UpdateAvailableAudio -> availableAudio.asMutable().update {
                // The whole track-to-qualities map for the period is swapped out, so a track
                // missing from the new map is gone for that period.
                it + (action.periodId to action.tracks)
            }

            is SourceOperation.SetRemoteAudioTracks -> remoteAudioTracks.asMutable().update { action.tracks }
            is SourceOperation.SetPreferredAudioQuality -> preferredAudioQuality.asMutable().update { action.quality }
            is SourceOperation.SetPreferredAudioTrack -> preferredAudioTrack.asMutable().update { action.track }
            is SourceOperation.UpdateSelectedAudio -> selectedAudio.asMutable().update {
                // An AudioTrackInfo is built only when the action carries a track; a null track
                // yields a null value.
                val currentTrack =
                    action.track?.let {
                        // The quality and the auto-selection flag are kept only inside this
                        // object, so they are dropped when the track is null.
                        AudioTrackInfo(
                            audioTrack = it,
                            quality = action.quality,
                            isUsingAutoQuality = action.isQualityAutoSelected,
                        )
                    }
                // A null value is stored under the period key rather than removing it. For
                // example, {A→info1} + (A to null) gives {A→null}, so the map still contains A.
                it + (action.periodId to currentTrack)
            }

            is SourceOperation.SetRemoteSelectedAudioTrack -> remoteSelectedAudioTrack.asMutable().update { action.track }
            is SourceOperation.SetSelectedSubtitleTrack -> selectedSubtitleTrack.asMutable().update { action.subtitleTrack }
            is SourceOperation.SetRemoteSelectedSubtitleTrack -> remoteSelectedSubtitleTrack.asMutable().update { action.subtitleTrack }
            is SourceOperation.SetActivePeriodId -> activePeriodId.asMutable().update { action.periodUid }
            is SourceOperation.SetVideoDownloadQuality -> videoDownloadQuality.asMutable().update { action.downloadQuality }
            is SourceOperation.SetAudioDownloadQuality -> audioDownloadQuality.asMutable().update { action.downloadQuality }
            is SourceOperation.SetBufferedVideoRange -> bufferedVideoRange.asMutable().update { action.bufferedRange }
            is SourceOperation.SetBufferedAudioRange -> bufferedAudioRange.asMutable().update { action.bufferedRange }
            is SourceOperation.SetSelectedVideoQuality -> selectedVideoQuality.asMutable().update { action.videoQuality }
        }
    }

}
