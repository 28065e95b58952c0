package com.bitmovin.player.core.di.wiring

import com.bitmovin.player.core.media.Resolution
import com.bitmovin.player.core.media.TimeFormatter
import com.bitmovin.player.core.media.TimeUnitUtils
import com.bitmovin.player.core.media.manhattanDistance
import com.bitmovin.player.core.thumbnail.ThumbnailSegmentData
import com.bitmovin.player.core.thumbnail.ThumbnailTileData
import com.bitmovin.player.core.thumbnail.TileThumbnailResolver
import i2.b_2
import i2.c_2
import i2.j_2
import y1.a0_2

internal class DashThumbnailProvider(private val thumbnailFactory: TileThumbnailResolver) {

    fun getThumbnail(
        time: Double,
        requestedResolution: Resolution,
        manifest: c_2,
        periodIndex: Int,
        selectBaseUrl: (List<b_2>) -> String,
    ): ThumbnailResult {
        // Rejects indices outside the manifest before any period is read.
        if (periodIndex < 0 || periodIndex >= manifest.c()) {
            return ThumbnailResult.Failure("Unable to retrieve DASH image adaptation thumbnail: Invalid period index.")
        }

        val period = manifest.b(periodIndex)
        // Image adaptation sets have track type 4
        val imageAdaptation = period.c
            .find { adaptation -> adaptation.b == 4 }
            ?: return ThumbnailResult.Success(null)

        val representations = imageAdaptation.c
            .filterIsInstance<j_2.a_2>()
            .filter { representation -> v1.l_2.l(representation.format.r) }

        val periodDuration = manifest.e(periodIndex)
        // -9223372036854775807L marks an unset time
        val periodOffset = (
            manifest.a.takeIf { it != -9223372036854775807L }?.let { TimeUnitUtils.usToSeconds(it) } ?: 0.0
            ) + TimeUnitUtils.usToSeconds(period.b)

        if (!isWithinPeriod(time, periodOffset, periodDuration)) {
            return ThumbnailResult.Failure(
                "Unable to retrieve DASH image adaptation thumbnail: Requested time %s is not within a period.".format(time),
            )
        }

        val representationsMap = representations.map { representation ->
            val tileGrid = representation.getTileGrid()
            // Resolution of a single tile: a 1280x720 sprite with a 5x4 grid gives 256x180.
            val resolution = Resolution(
                x = representation.format.x / tileGrid.first,
                y = representation.format.y / tileGrid.second,
            )
            resolution to representation
        }

        // Picks the tile resolution closest to the request by Manhattan distance; ties keep the
        // first in list order.
        val targetThumbnail = representationsMap.minByOrNull { (resolution, _) ->
            resolution.manhattanDistance(requestedResolution)
        }
            ?: return ThumbnailResult.Failure("Unable to retrieve DASH image adaptation thumbnail: No valid representation in image adaptation.")
        val (targetResolution, representation) = targetThumbnail
        // Segment lookup uses time relative to the period start, in microseconds.
        val segmentNum = representation.getSegmentNum(
            TimeUnitUtils.secondsToUs(time) -
                TimeUnitUtils.secondsToUs(periodOffset),
            periodDuration,
        )
        // Passing the unset marker as period duration lets the representation fall back on its own
        // segment timing.
        val segmentDuration = TimeFormatter.usToSecondsValue(representation.getDurationUs(segmentNum, -9223372036854775807L))
        val segmentTime = representation.getTimeUs(segmentNum)
        // Segment time is period-relative, so the period offset is added back for an absolute
        // position.
        val segmentStartTime = TimeFormatter.usToSecondsValue(segmentTime) + periodOffset

        val tileGrid = representation.getTileGrid()
        val segment = representation.getSegmentUrl(segmentNum)
        val baseUrl = selectBaseUrl(representation.baseUrls)

        return ThumbnailResult.Success(
            thumbnailFactory.resolveThumbnail(
                time = time,
                tileData = ThumbnailTileData(
                    resolution = targetResolution,
                    spriteColumns = tileGrid.first,
                    spriteRows = tileGrid.second,
                ),
                segmentData = ThumbnailSegmentData(
                    positionInSeconds = segmentStartTime,
                    segmentDuration = segmentDuration,
                    fileUrl = a0_2.c(baseUrl, segment.c),
                ),
            ),
        )
    }
}
