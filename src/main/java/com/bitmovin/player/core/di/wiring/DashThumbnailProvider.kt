/*
 * Finds the thumbnail image for a playback time in a DASH manifest. getThumbnail checks the period
 * index, collects the image representations of the period, confirms that the time lies inside the
 * period, and picks the representation whose tile size is nearest to the requested size. It then
 * finds the segment that covers the time and passes tile and segment data to the injected
 * TileThumbnailResolver. A period with no image adaptation yields Success with a null thumbnail,
 * and invalid input yields Failure with a message.
 */
package com.bitmovin.player.core.di.wiring

import com.bitmovin.player.core.media.Resolution
import com.bitmovin.player.core.media.TimeUnitUtils
import com.bitmovin.player.core.media.manhattanDistance
import com.bitmovin.player.core.thumbnail.ThumbnailSegmentData
import com.bitmovin.player.core.thumbnail.ThumbnailTileData
import com.bitmovin.player.core.thumbnail.TileThumbnailResolver
import androidx.media3.common.MimeTypes
import androidx.media3.exoplayer.dash.manifest.BaseUrl
import androidx.media3.exoplayer.dash.manifest.DashManifest
import androidx.media3.exoplayer.dash.manifest.Representation

internal class DashThumbnailProvider(private val thumbnailFactory: TileThumbnailResolver) {

    /**
     * The time is in seconds on the same base as periodOffset below, which is the manifest's
     * availability start plus the period start. selectBaseUrl picks one base URL string from the
     * chosen representation's list.
     */
    fun getThumbnail(
        time: Double,
        requestedResolution: Resolution,
        manifest: DashManifest,
        periodIndex: Int,
        selectBaseUrl: (List<BaseUrl>) -> String,
    ): ThumbnailResult {
        // Checking the index first keeps getPeriod and getPeriodDurationUs from being called with
        // an out-of-range index.
        if (periodIndex < 0 || periodIndex >= manifest.getPeriodCount()) {
            return ThumbnailResult.Failure("Unable to retrieve DASH image adaptation thumbnail: Invalid period index.")
        }

        val period = manifest.getPeriod(periodIndex)
        // Image adaptation sets have track type 4
        val imageAdaptation = period.adaptationSets
            .find { adaptation -> adaptation.type == 4 }
            ?: return ThumbnailResult.Success(null)

        // Only multi-segment representations with an image MIME type remain, so if none qualify,
        // minByOrNull below returns null and the call fails.
        val representations = imageAdaptation.representations
            .filterIsInstance<Representation.MultiSegmentRepresentation>()
            .filter { representation -> MimeTypes.isImage(representation.format.containerMimeType) }

        val periodDuration = manifest.getPeriodDurationUs(periodIndex)
        // -9223372036854775807L marks an unset time
        val periodOffset = (
            manifest.availabilityStartTimeMs.takeIf { it != -9223372036854775807L }?.let { TimeUnitUtils.usToSeconds(TimeUnitUtils.msToUs(it)) } ?: 0.0
            ) + TimeUnitUtils.usToSeconds(TimeUnitUtils.msToUs(period.startMs))

        // Example: an unset availability start counts as 0 and a period start of 10000 ms gives an
        // offset of 10.0 s. With a 30 s duration, time 25 passes and time 45 fails.
        if (!isWithinPeriod(time, periodOffset, periodDuration)) {
            return ThumbnailResult.Failure(
                "Unable to retrieve DASH image adaptation thumbnail: Requested time %s is not within a period.".format(time),
            )
        }

        val representationsMap = representations.map { representation ->
            val tileGrid = representation.getTileGrid()
            // This is the size of one tile, found by integer division. A 1280x720 image in a 5x5
            // grid gives 256x144 tiles.
            val resolution = Resolution(
                width = representation.format.width / tileGrid.first,
                height = representation.format.height / tileGrid.second,
            )
            resolution to representation
        }

        // For a request of 300x170, 256x144 tiles have distance 44+26=70 and 512x288 tiles have
        // 212+118=330, so 256x144 wins. On a tie the first representation is kept.
        val targetThumbnail = representationsMap.minByOrNull { (resolution, _) ->
            resolution.manhattanDistance(requestedResolution)
        }
            ?: return ThumbnailResult.Failure("Unable to retrieve DASH image adaptation thumbnail: No valid representation in image adaptation.")
        val (targetResolution, representation) = targetThumbnail
        // The segment index is looked up with the time relative to the period start, in
        // microseconds.
        val segmentNum = representation.getSegmentNum(
            TimeUnitUtils.secondsToUs(time) -
                TimeUnitUtils.secondsToUs(periodOffset),
            periodDuration,
        )
        val segmentDuration = TimeUnitUtils.usToSeconds(representation.getDurationUs(segmentNum, -9223372036854775807L))
        val segmentTime = representation.getTimeUs(segmentNum)
        // Adding the offset puts the segment start back on the same absolute base as time.
        val segmentStartTime = TimeUnitUtils.usToSeconds(segmentTime) + periodOffset

        val tileGrid = representation.getTileGrid()
        val segment = representation.getSegmentUrl(segmentNum)
        // The segment URL is resolved against this base URL to form the full image URL.
        val baseUrl = selectBaseUrl(representation.baseUrls)

        return ThumbnailResult.Success(
            thumbnailFactory.resolveThumbnail(
                time = time,
                tileData = ThumbnailTileData(
                    resolution = targetResolution,
                    numberHorizontalTiles = tileGrid.first,
                    numberVerticalTiles = tileGrid.second,
                ),
                segmentData = ThumbnailSegmentData(
                    startTime = segmentStartTime,
                    duration = segmentDuration,
                    url = segment.resolveUriString(baseUrl),
                ),
            ),
        )
    }
}
