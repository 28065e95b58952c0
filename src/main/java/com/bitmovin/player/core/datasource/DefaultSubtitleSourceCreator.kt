/*
 * Turns external subtitle tracks into single-sample media sources. It keeps only text tracks with
 * a non-empty URL whose MIME type can be resolved and that some text renderer of the player engine
 * handles. Each eligible track that fails either check reports an UnsupportedCodecOrFormat warning
 * with its URL. Non-text or URL-less tracks are dropped without a warning, and an empty input
 * gives an empty list.
 */
package com.bitmovin.player.core.datasource

import androidx.media3.common.C
import androidx.media3.datasource.DataSource
import com.bitmovin.player.api.deficiency.SourceWarningCode
import com.bitmovin.player.api.media.TrackType
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.core.errors.SourceEventReporter
import com.bitmovin.player.core.exoplayer.PlayerEngine
import androidx.media3.exoplayer.source.SingleSampleMediaSource

internal class DefaultSubtitleSourceCreator(
    private val deficiencyService: SourceEventReporter,
    private val exoPlayer: PlayerEngine
) : SubtitleSourceCreator {

    override fun createSubtitleMediaSources(
        tracks: List<SubtitleTrack>,
        dataSourceFactory: DataSource.Factory
    ): List<SingleSampleMediaSource> {
        val subtitleSources = mutableListOf<SingleSampleMediaSource>()

        tracks.forEach { subtitleTrack ->
            if (subtitleTrack.type == TrackType.Text && !subtitleTrack.url.isNullOrEmpty()) {
                // This is null when neither the track's own MIME type nor its URL yields one.
                val subtitleFormat = toSubtitleFormat(subtitleTrack)
                val subtitleMediaSource = if (subtitleFormat == null) {
                    deficiencyService.reportSourceWarning(SourceWarningCode.UnsupportedCodecOrFormat, subtitleTrack.url)
                    null
                } else {
                    val subtitleMediaSourceFactory =
                        SingleSampleMediaSource.Factory(dataSourceFactory)

                    // C.TIME_UNSET marks the subtitle's duration as unknown.
                    val candidateMediaSource = subtitleMediaSourceFactory.createMediaSource(
                        subtitleFormat,
                        C.TIME_UNSET
                    )

                    // The Format is rebuilt from the source's subtitle configuration and checked
                    // against every text renderer, so a source is kept only if some renderer
                    // reports it as handled.
                    if (!exoPlayer.hasTextRendererSupporting(candidateMediaSource.subtitleFormat)) {
                        deficiencyService.reportSourceWarning(SourceWarningCode.UnsupportedCodecOrFormat, subtitleTrack.url)
                        null
                    } else {
                        candidateMediaSource
                    }
                }

                // Order of the input is preserved, and rejected tracks leave no placeholder.
                if (subtitleMediaSource != null) {
                    subtitleSources.add(subtitleMediaSource)
                }
            }
        }

        return subtitleSources
    }
}
