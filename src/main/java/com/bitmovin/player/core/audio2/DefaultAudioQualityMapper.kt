/*
 * Builds the audio qualities of a track group for one source, keeping only the tracks that the
 * format filter accepts at their reported support level. Each rejected track is reported as a
 * MediaFiltered source warning and left out. The kept qualities stay in track order, so a list
 * index no longer matches the track index once any track is dropped.
 */
package com.bitmovin.player.core.audio2

import com.bitmovin.player.api.media.audio.quality.AudioQuality
import com.bitmovin.player.core.errors.SourceEventReporter
import com.bitmovin.player.core.factory.FormatSupport
import com.bitmovin.player.core.factory.FormatSupportChecker
import com.bitmovin.player.core.playback.SourceProvider
import com.bitmovin.player.core.source.toList

import androidx.media3.common.TrackGroup

internal class DefaultAudioQualityMapper(
    sourceId: String,
    sourceProvider: SourceProvider,
    private val mediaFormatFilter: FormatSupportChecker,
    private val deficiencyService: SourceEventReporter,
) : AudioQualityMapper {

    /**
     * Read once at construction, so the source must already be known to the provider when the
     * mapper is made.
     */
    private val sourceConfig = sourceProvider.getSource(sourceId).config

    override fun getAudioQualities(trackGroup: TrackGroup, getFormatSupport: (trackIndex: Int) -> FormatSupport): List<AudioQuality> {
        return trackGroup.toList().mapIndexed { index, format ->
            if (!mediaFormatFilter.isSupported(trackGroup, index, getFormatSupport(index).level)) {
                reportFilteredQuality(deficiencyService, format)

                // Null marks a dropped track, and filterNotNull then removes it from the result.
                return@mapIndexed null
            }

            return@mapIndexed format.toAudioQuality(sourceConfig)
        }.filterNotNull()
    }
}
