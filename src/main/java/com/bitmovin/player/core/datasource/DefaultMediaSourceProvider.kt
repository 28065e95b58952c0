/*
 * Creates the media3 MediaSource for one source ID. It looks up the source, builds its factory
 * holder, picks the media source factory for the source type, and adds the DRM provider. It then
 * creates the media source from the source's built media item and attaches DRM error and
 * download-quality listeners on the main handler. The result is wrapped with the source listener
 * and merged with the side-loaded subtitle sources, which are built on the same data factory.
 */
package com.bitmovin.player.core.datasource

import android.os.Handler
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider
import androidx.media3.exoplayer.source.MediaSource
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.source.SourceType
import com.bitmovin.player.core.drm.DrmSessionErrorHandler
import com.bitmovin.player.core.factory.DownloadQualityTracker
import com.bitmovin.player.core.playback.SourceProvider
import com.bitmovin.player.core.source.SourceListener

internal class DefaultMediaSourceProvider(
    private val sourceId: String,
    private val playerConfig: PlayerConfig,
    private val mainHandler: Handler,
    private val sourceProvider: SourceProvider,
    private val mediaSourceListener: SourceListener,
    private val dataSourceFactoryProvider: DataSourceFactoryProvider,
    private val mediaSourceFactoryProvider: MediaSourceFactories,
    private val subtitleMediaSourceFactory: SubtitleSourceCreator,
    private val downloadQualityTranslator: DownloadQualityTracker,
) : DrmAwareMediaSourceProvider {
    override fun createMediaSource(drmSessionManagerProvider: DrmSessionManagerProvider): MediaSource {
        val source = sourceProvider.getSource(sourceId)
        val factoryHolder = dataSourceFactoryProvider.createFactoryHolder(source)

        // This when has no else branch and is used as a value, so a new SourceType needs its own
        // branch here before the code compiles.
        val exoMediaSourceFactory = when (source.config.type) {
            SourceType.Dash -> mediaSourceFactoryProvider.createDashMediaSourceFactory(factoryHolder)
            SourceType.Hls -> mediaSourceFactoryProvider.createHlsMediaSourceFactory(factoryHolder)
            SourceType.Smooth -> mediaSourceFactoryProvider.createSsMediaSourceFactory(factoryHolder)
            SourceType.Progressive ->
                mediaSourceFactoryProvider.createProgressiveMediaSourceFactory(factoryHolder)
        }

        if (drmSessionManagerProvider != null) {
            exoMediaSourceFactory.setDrmSessionManagerProvider(drmSessionManagerProvider)
        }
        val exoMediaSource = exoMediaSourceFactory.createMediaSource(source.buildMediaSource(playerConfig))
        // Both listeners are called on the main handler's thread, not on media3's loading thread.
        exoMediaSource.addDrmEventListener(mainHandler, DrmSessionErrorHandler(source.eventReporter))
        exoMediaSource.addEventListener(mainHandler, downloadQualityTranslator)

        val mediaSource = exoMediaSource.wrap(mediaSourceListener)

        // Subtitles are loaded through the data factory, so they pass through the same warning,
        // metrics and cache layers as media segments.
        val subtitleMediaSources = subtitleMediaSourceFactory.createSubtitleMediaSources(
            source.config.subtitleTracks,
            factoryHolder.dataDataSourceFactory,
        )

        // Subtitle formats are reported before the merge; tracks with equal formats are reported
        // only once because of distinct.
        mediaSourceListener.onTracksChanged(subtitleMediaSources.map { it.subtitleFormat }.distinct())

        return mergeWithSources(mediaSource, subtitleMediaSources)
    }
}
