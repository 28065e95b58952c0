/*
 * Turns a player's track groups into a map from audio track to its playable audio qualities. Only
 * audio groups with at least one format are kept. Each group gets an id from the
 * TrackGroupResolver, a default flag, and a quality list from the translator, which is given each
 * format's support level. Tracks whose quality list comes back empty are left out of the map and
 * passed to emitFilteredWarning with the event reporter instead.
 */
package com.bitmovin.player.core.audio

import androidx.media3.common.C
import androidx.media3.common.Tracks
import com.bitmovin.player.api.media.audio.AudioTrack
import com.bitmovin.player.api.media.audio.quality.AudioQuality
import com.bitmovin.player.core.errors.SourceEventReporter
import com.bitmovin.player.core.factory.FormatSupport
import com.bitmovin.player.core.playback.SourceProvider
import com.bitmovin.player.core.audio2.AudioQualityMapper as AudioQualityTranslator

internal class AudioTrackProvider(
    sourceId: String,
    sourceProvider: SourceProvider,
    private val audioQualityTranslator: AudioQualityTranslator,
    private val deficiencyService: SourceEventReporter,
    private val audioTrackIdStorage: TrackGroupResolver,
) : AudioQualityMapper {
    /**
     * The config is read once, when the provider is built, and is reused for every mapping call.
     */
    private val sourceConfig = sourceProvider.getSource(sourceId).config

    override fun mapAudioQualities(
        trackGroups: List<Tracks.Group>,
        defaultTrackId: String?,
    ): Map<AudioTrack, List<AudioQuality>> {
        return trackGroups
            .filter { trackGroup ->
                trackGroup.mediaTrackGroup.type == C.TRACK_TYPE_AUDIO && trackGroup.mediaTrackGroup.length > 0
            }
            .map { trackGroup ->
                val groupId = audioTrackIdStorage.getGroupId(trackGroup.mediaTrackGroup)

                // A given default id alone decides the flag. With default "1", only the group
                // whose id is "1" is default, even if another group is the selected one. With
                // null, the selected group counts as default.
                val isDefault = if (defaultTrackId != null) {
                    groupId == defaultTrackId
                } else {
                    trackGroup.isSelected
                }

                val audioTrack = createAudioTrack(trackGroup.mediaTrackGroup, sourceConfig, groupId, isDefault)
                val audioQualities = audioQualityTranslator.getAudioQualities(trackGroup.mediaTrackGroup) {
                    FormatSupport(trackGroup.getTrackSupport(it))
                }

                audioTrack to audioQualities
            }
            .run {
                // Splitting the pairs keeps tracks without any quality out of the result.
                // associate keeps the last pair if two tracks compare equal.
                val (empty, nonEmpty) = partition { (_, qualities) -> qualities.isEmpty() }
                empty.forEach { (track, _) ->
                    emitFilteredWarning(deficiencyService, track)
                }

                nonEmpty.associate { it.component1() to it.component2() }
            }
    }
}
