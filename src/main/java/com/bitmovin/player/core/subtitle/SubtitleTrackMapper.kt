/*
 * Builds SubtitleTrack objects from the formats of a media3 TrackGroup, and checks whether a track
 * id appears among the source config's subtitle tracks. Formats without an id are dropped. Each
 * other format gives its mime type, language, forced flag and roles, plus a label from the label
 * provider that LabelUtil.getLabel2 may then replace. An optional callback may then override the
 * forced flag. The label step runs before the forced step, so the callback sees the final label.
 */
package com.bitmovin.player.core.subtitle

import androidx.media3.common.Format
import androidx.media3.common.TrackGroup
import com.bitmovin.player.api.media.MediaTrackRole
import com.bitmovin.player.api.media.subtitle.ForcedSubtitleCallback
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.core.factory.TrackLabelProvider
import com.bitmovin.player.core.util2.LabelUtil
import com.bitmovin.player.core.source.toList
import com.bitmovin.player.core.util.roles
import com.bitmovin.player.core.util.isForced

/**
 * A helper that maps media tracks to [SubtitleTrack]s.
 */
internal object SubtitleTrackMapper {

    /**
     * True when any configured subtitle track in the source config has the same id; no other field
     * is compared.
     */
    fun containsTrack(sourceConfig: SourceConfig, track: SubtitleTrack): Boolean {
        return hasTrackId(sourceConfig, track)
    }

    private fun hasTrackId(sourceConfig: SourceConfig, track: SubtitleTrack): Boolean {
        return (sourceConfig.subtitleTracks.firstOrNull { it.id == track.id }) != null
    }

    fun fromTracks(
        tracks: TrackGroup,
        sourceConfig: SourceConfig,
        forcedSubtitleCallback: ForcedSubtitleCallback?,
        subtitleTrackLabelProvider: TrackLabelProvider
    ): List<SubtitleTrack> {
        return buildSubtitleTracks(tracks, sourceConfig, forcedSubtitleCallback, subtitleTrackLabelProvider)
    }

    private fun buildSubtitleTracks(
        tracks: TrackGroup,
        sourceConfig: SourceConfig,
        forcedSubtitleCallback: ForcedSubtitleCallback?,
        subtitleTrackLabelProvider: TrackLabelProvider
    ): List<SubtitleTrack> = tracks.toList()
        .filter { it.id != null }
        .map { trackInfo ->
            createSubtitleTrack(trackInfo, sourceConfig, forcedSubtitleCallback, subtitleTrackLabelProvider)
        }

    private fun createSubtitleTrack(
        trackInfo: Format,
        sourceConfig: SourceConfig,
        forcedSubtitleCallback: ForcedSubtitleCallback?,
        subtitleTrackLabelProvider: TrackLabelProvider
    ): SubtitleTrack {
        val mimeType = trackInfo.sampleMimeType
        val label = subtitleTrackLabelProvider.getFormatLabel(sourceConfig.type, trackInfo)
        // buildSubtitleTracks drops formats with a null id, so this assertion only throws if the
        // function is reached some other way.
        val id = trackInfo.id!!

        val language = trackInfo.language
        val isForced = trackInfo.isForced
        val roles = trackInfo.roles

        // Tracks built from the stream have an empty url and are never marked default.
        return SubtitleTrack(
            url = "",
            id = id,
            label = label,
            language = language,
            isDefault = false,
            isForced = isForced,
            roles = roles,
            mimeType = mimeType
        ).let {
            applyLabel(it, sourceConfig)
        }.let {
            applyForcedFlag(it, forcedSubtitleCallback)
        }
    }

    private fun applyLabel(subtitleTrack: SubtitleTrack, sourceConfig: SourceConfig): SubtitleTrack {
        val newLabel = LabelUtil.getLabel2(sourceConfig, subtitleTrack)
        // Returns the same instance when the label is unchanged, and copies only when it differs.
        return if (newLabel != subtitleTrack.label) {
            subtitleTrack.copy(label = newLabel)
        } else {
            subtitleTrack
        }
    }

    private fun applyForcedFlag(
        subtitleTrack: SubtitleTrack,
        forcedSubtitleCallback: ForcedSubtitleCallback?
    ): SubtitleTrack {
        // With a callback, its answer replaces the forced flag read from the format, and can also
        // clear it; a null callback keeps the format's value.
        return forcedSubtitleCallback?.let {
            subtitleTrack.copy(isForced = it.isForcedSubtitle(subtitleTrack))
        } ?: subtitleTrack
    }

    // Creates a new track with the given properties replaced.
    private fun SubtitleTrack.copy(
        url: String? = this.url,
        label: String? = this.label,
        id: String = this.id,
        isDefault: Boolean = this.isDefault,
        roles: List<MediaTrackRole> = this.roles,
        language: String? = this.language,
        mimeType: String? = this.mimeType,
        isForced: Boolean = this.isForced
    ): SubtitleTrack = SubtitleTrack(url, mimeType, label, id, isDefault, language, isForced, roles)
}
