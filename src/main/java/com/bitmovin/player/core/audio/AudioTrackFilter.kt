/*
 * Builds player AudioTrack objects from media3 track groups and reports a warning when an audio
 * track is filtered out. Language and label come from the first format that supplies them. The
 * source config's audio labeler, if set, may then replace the label by way of the private copy
 * helper.
 */
package com.bitmovin.player.core.audio

import androidx.media3.common.Format
import androidx.media3.common.TrackGroup
import com.bitmovin.player.api.deficiency.SourceWarningCode
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.MediaTrackRole
import com.bitmovin.player.api.media.audio.AudioTrack
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.api.source.SourceType
import com.bitmovin.player.core.errors.SourceEventReporter
import com.bitmovin.player.core.source.toList
import com.bitmovin.player.core.util.roles

/**
 * Internal entry point that delegates to the private function building the MediaFiltered warning.
 */
internal fun emitFilteredWarning(eventEmitter: SourceEventReporter, audioTrack: AudioTrack) {
    emitFilteredWarning2(eventEmitter, audioTrack)
}

private fun TrackGroup.toAudioTrack(sourceConfig: SourceConfig, id: String, isDefault: Boolean): AudioTrack {
    val formats = toList()
    // Falls back to "unknown" when no format declares a language, so language is never null here.
    val language = formats.firstNotNullOfOrNull { it.language } ?: "unknown"
    // With no format label, the language is used: formats with null labels and language "en" give
    // label "en".
    val label = formats.firstNotNullOfOrNull { it.labelFor(sourceConfig.type) } ?: language
    // Roles come from the first format whose id is non-null, else none.
    val roles = formats.firstOrNull { it.id != null }?.roles.orEmpty()

    val audioTrack = AudioTrack(
        url = "",
        label = label,
        id = id,
        isDefault = isDefault,
        language = language,
        roles = roles
    )
    val audioLabeler = sourceConfig.labelingConfig.audioLabeler
    // A labeler that returns null keeps the label computed above.
    val audioLabel = audioLabeler?.getAudioLabel(audioTrack) ?: audioTrack.label

    return audioTrack.copy(label = audioLabel)
}

internal fun createAudioTrack(trackGroup: TrackGroup, config: SourceConfig, id: String, isDefault: Boolean): AudioTrack =
    trackGroup.toAudioTrack(config, id, isDefault)

// HLS formats carry the label in a different format field than other source types
private fun Format.labelFor(sourceType: SourceType): String? = when (sourceType) {
    SourceType.Hls -> this.id
    else -> this.label
}

/**
 * The message embeds the track's language and prints null when the track has none.
 */
private fun emitFilteredWarning2(eventEmitter: SourceEventReporter, audioTrack: AudioTrack) {
    eventEmitter.reportSourceWarningEvent(
        SourceEvent.Warning(
            SourceWarningCode.MediaFiltered,
            "An audio track for language ${audioTrack.language} was filtered out of the source"
        )
    )
}

/**
 * Rebuilds an AudioTrack with only the given fields replaced. Note the constructor takes language
 * before roles.
 */
private fun AudioTrack.copy(
    url: String? = this.url,
    label: String? = this.label,
    id: String = this.id,
    isDefault: Boolean = this.isDefault,
    roles: List<MediaTrackRole> = this.roles,
    language: String? = this.language
): AudioTrack = AudioTrack(url, label, id, isDefault, language, roles)
