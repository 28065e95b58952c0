/*
 * Turns media3 audio formats into player audio qualities and reports formats that were filtered
 * out as source warnings. Mappers call toAudioQuality for each kept track and
 * reportFilteredQuality for each dropped one.
 */
package com.bitmovin.player.core.audio2

import com.bitmovin.player.api.deficiency.SourceWarningCode
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.audio.quality.AudioQuality
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.core.errors.SourceEventReporter
import com.bitmovin.player.core.util2.LabelUtil

import androidx.media3.common.Format

import java.util.UUID

/**
 * The warning text reads the id, language, codecs and bitrate straight from the Format, so any
 * unset field shows up as whatever media3 stores for it.
 */
private fun emitFilteredWarning(sourceEventReporter: SourceEventReporter, format: Format) {
    sourceEventReporter.reportSourceWarningEvent(
        SourceEvent.Warning(
            SourceWarningCode.MediaFiltered,
            "The audio quality with ID ${format.id}, language ${format.language}, codecs ${format.codecs} and bitrate ${format.bitrate} was filtered out of the source",
        )
    )
}

internal fun reportFilteredQuality(sourceEventReporter: SourceEventReporter, format: Format) {
    emitFilteredWarning(sourceEventReporter, format)
}

internal fun Format.toAudioQuality(sourceConfig: SourceConfig): AudioQuality {
    // The id falls back to a random UUID, so a format without an id gets a different id on every
    // call. The first label is the bitrate in whole kilobits, e.g. 128000 gives "128kbps", and an
    // unset bitrate of -1 gives "0kbps" through integer division.
    val quality = AudioQuality(id ?: UUID.randomUUID().toString(), "${bitrate / 1000}kbps", bitrate, codecs)
    // The label that LabelUtil works out from the source config and the first quality replaces the
    // kbps label.
    return quality.copy(label = LabelUtil.getLabel2(sourceConfig, quality))
}
