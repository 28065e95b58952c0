/*
 * Subclasses the single-sample media source so that each media period it creates is a
 * ResilientMediaSource, while every constructor argument goes straight to the parent. The nested
 * factory overrides createMediaSource so that the sources it builds are this subclass, carrying
 * the factory's inherited track ID, error policy, end-of-stream flag and tag. The format kept by
 * the parent is also exposed publicly as subtitleFormat.
 */
package com.bitmovin.player.core.exoplayer

import androidx.media3.common.Format
import androidx.media3.common.MediaItem
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.SingleSampleMediaSource
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy
import com.bitmovin.player.core.source.ResilientMediaSource

/**
 * Adaptation of the media source in order to be able to apply a
 * (resilient) sub media source wrapper.
 */
@OptIn(UnstableApi::class)
internal class SubtitleMediaSource(
    trackId: String?,
    subtitle: MediaItem.SubtitleConfiguration,
    dataSourceFactory: DataSource.Factory,
    durationUs: Long,
    loadErrorHandlingPolicy: LoadErrorHandlingPolicy,
    treatLoadErrorsAsEndOfStream: Boolean,
    tag: Any?
) :
    SingleSampleMediaSource(
        trackId,
        subtitle,
        dataSourceFactory,
        durationUs,
        loadErrorHandlingPolicy,
        treatLoadErrorsAsEndOfStream,
        tag
    ) {

    /**
     * Each call builds a new ResilientMediaSource from the inherited data spec, data source
     * factory, transfer listener, format, duration, error policy and end-of-stream flag, with an
     * event dispatcher created for this period id.
     */
    override fun createPeriod(
        id: MediaSource.MediaPeriodId,
        allocator: z2.b_2,
        startPositionUs: Long
    ): ResilientMediaSource {
        return ResilientMediaSource(
            dataSpec,
            dataSourceFactory,
            transferListener,
            format,
            durationUs,
            loadErrorHandlingPolicy,
            createEventDispatcher(id),
            treatLoadErrorsAsEndOfStream
        )
    }

    /**
     * Reads the inherited format on every access.
     */
    val subtitleFormat: Format
        get() = format

    class SubtitleMediaSourceFactory(dataSourceFactory: DataSource.Factory) :
        SingleSampleMediaSource.Factory(dataSourceFactory) {
        /**
         * The narrowed return type lets callers use subtitleFormat without a cast.
         */
        override fun createMediaSource(
            subtitle: MediaItem.SubtitleConfiguration,
            durationUs: Long
        ): SubtitleMediaSource {
            return SubtitleMediaSource(
                trackId,
                subtitle,
                dataSourceFactory,
                durationUs,
                loadErrorHandlingPolicy,
                treatLoadErrorsAsEndOfStream,
                tag
            )
        }
    }
}
