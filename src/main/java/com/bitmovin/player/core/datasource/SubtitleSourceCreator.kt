/*
 * Contract for turning a list of subtitle tracks into single-sample media sources that load
 * through the supplied DataSource.Factory.
 */
package com.bitmovin.player.core.datasource

import androidx.media3.datasource.DataSource
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import androidx.media3.exoplayer.source.SingleSampleMediaSource

internal interface SubtitleSourceCreator {
    fun createSubtitleMediaSources(
        tracks: List<SubtitleTrack>,
        dataSourceFactory: DataSource.Factory
    ): List<SingleSampleMediaSource>
}
