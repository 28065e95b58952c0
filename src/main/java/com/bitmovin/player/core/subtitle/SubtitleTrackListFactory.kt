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
        // Engine tracks whose id matches a configured track are the side-loaded ones; the rest come
        // from the manifest.
        val (nativeDeliveryMethodTracks, sideLoadedTracks) = manifestTracks
            .partition { !SubtitleTrackMapper.containsTrack(sourceConfig, it) }
        // Configured tracks with no URL never reach the engine, so they are taken from the config.
        val defaultSubtitleTracks = sourceConfig.subtitleTracks.filter { it.url.isNullOrEmpty() }
        // Configured tracks with no URL come first, then the side-loaded ones the engine reports.
        val trackList = defaultSubtitleTracks + sideLoadedTracks
        return TranslatedSubtitleTracks(trackList, nativeDeliveryMethodTracks)
    }
}
