/*
 * Converts each format of a track group into a VideoQuality built from the source's config, except
 * formats the filter flags; those are reported and left out. The support level for each format is
 * looked up by its index through the caller's function and passed to the filter together with the
 * group and the index.
 */
package com.bitmovin.player.core.videoquality

import androidx.media3.common.TrackGroup
import com.bitmovin.player.api.media.video.quality.VideoQuality
import com.bitmovin.player.core.errors.SourceEventReporter
import com.bitmovin.player.core.factory.FormatSupport
import com.bitmovin.player.core.factory.FormatSupportChecker
import com.bitmovin.player.core.playback.SourceProvider
import com.bitmovin.player.core.source.toList

/**
 * Provides a list of [VideoQuality] based on a [TrackGroup].
 *
 * Formats matched by the media format filter are reported and skipped.
 */
internal class TrackQualityProvider(
    sourceId: String,
    sourceProvider: SourceProvider,
    private val mediaFormatFilter: FormatSupportChecker,
    private val deficiencyService: SourceEventReporter,
) : VideoQualityMapper {

    /**
     * Read once, at construction, for the source with sourceId; later changes to what the provider
     * returns for that id are not seen.
     */
    private val sourceOptions = sourceProvider.getSource(sourceId).config

    override fun mapToVideoQualities(
        trackGroup: TrackGroup,
        getFormatSupport: (index: Int) -> FormatSupport,
    ): List<VideoQuality> {
        val mappedVideoQualities = mutableListOf<VideoQuality>()

        trackGroup.toList().forEachIndexed { index, format ->
            val formatSupport = getFormatSupport(index)

            // A true result from the filter means the format is excluded: it is reported and
            // produces no quality.
            val videoQuality = if (mediaFormatFilter.isSupported(trackGroup, index, formatSupport.level)) {
                deficiencyService.reportFilteredFormat(format)
                null
            } else {
                format.toVideoQuality(sourceOptions)
            }

            // The output keeps track order minus the excluded formats; for example, three formats
            // with the middle one flagged give the qualities of the first and third.
            videoQuality?.let { mappedVideoQualities.add(it) }
        }

        return mappedVideoQualities
    }
}
