/*
 * Converts Media3 formats into player video qualities. It also reports formats left out of
 * playback as MediaFiltered source warnings naming the format's id, codecs, size and bitrate.
 */
package com.bitmovin.player.core.videoquality

import androidx.media3.common.Format
import com.bitmovin.player.api.deficiency.SourceWarningCode
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.video.quality.VideoQuality
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.core.errors.SourceEventReporter
import com.bitmovin.player.core.util2.LabelUtil
import java.util.UUID

internal fun SourceEventReporter.reportFilteredFormat(format: Format) {
    emitFilteredWarning(format)
}

private fun SourceEventReporter.emitFilteredWarning(format: Format) {
    reportSourceWarningEvent(
        SourceEvent.Warning(
            code = SourceWarningCode.MediaFiltered,
            message = "The video quality with ID ${format.id}, " +
                    "codecs ${format.codecs}, " +
                    "width ${format.width}, " +
                    "height ${format.height} " +
                    "and bitrate ${format.bitrate} was filtered out of the playback session",
        ),
    )
}

internal fun Format.toVideoQuality(sourceConfig: SourceConfig): VideoQuality {
    // Without a format id a random UUID is used, so repeated calls on the same format give
    // different ids.
    val qualityId = id ?: UUID.randomUUID().toString()
    // Integer division truncates: 1280x720 at 2_500_500 bps gives "1280x720, 2500kbps".
    val qualityLabel = "${width}x$height, ${bitrate / 1000}kbps"
    val videoQuality = VideoQuality(
        id = qualityId,
        label = qualityLabel,
        bitrate = bitrate,
        codec = codecs,
        frameRate = frameRate,
        width = width,
        height = height,
    )
    // The quality built with the default label is passed with the config to compute the final
    // label, which replaces it through copy.
    val customLabel = LabelUtil.getLabel2(sourceConfig, videoQuality)
    return videoQuality.copy(label = customLabel)
}
