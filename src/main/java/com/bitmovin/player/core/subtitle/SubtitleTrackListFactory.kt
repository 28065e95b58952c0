package com.bitmovin.player.core.subtitle

import androidx.media3.common.Tracks
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.core.factory.TrackLabelProvider
import com.bitmovin.player.core.playback.SourceProvider

internal class SubtitleTrackListFactory(
    playerConfig: PlayerConfig,
    sourceId: String,
    sourceProvider: SourceProvider,
    private val subtitleTrackLabelProvider: TrackLabelProvider,
) : DecoderSource {
    private val sourceConfig = sourceProvider.getSource(sourceId).config
    private val forcedSubtitleCallback = playerConfig.playbackConfig.forcedSubtitleCallback

    override fun translate(trackGroupInfos: List<Tracks.Group>): TranslatedSubtitleTracks {
        // Track type 3 is text
        val groupInfos = trackGroupInfos
            .filter { it.mediaTrackGroup.type == 3 && it.mediaTrackGroup.length > 0 }
        val manifestTracks: List<SubtitleTrack> = groupInfos
            .flatMap {
                SubtitleTrackMapper.fromTracks(it.mediaTrackGroup, sourceConfig, forcedSubtitleCallback, subtitleTrackLabelProvider)
            }
        // Manifest tracks not handled natively by the engine are discarded here.
        val (nativeDeliveryMethodTracks, _) = manifestTracks
            .partition { !SubtitleTrackMapper.containsTrack(sourceConfig, it) }
        // Only configured tracks with no URL are kept.
        val defaultSubtitleTracks = sourceConfig.subtitleTracks.filter { it.url.isNullOrEmpty() }
        // Configured tracks come first, then native ones, so their order in the list is fixed.
        val trackList = defaultSubtitleTracks + nativeDeliveryMethodTracks
        return TranslatedSubtitleTracks(trackList, nativeDeliveryMethodTracks)
    }
}
