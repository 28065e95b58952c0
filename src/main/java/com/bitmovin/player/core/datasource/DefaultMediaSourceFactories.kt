/*
 * Builds the media3 source factories for DASH, Smooth Streaming, progressive and HLS content from
 * one DataSourceFactoryHolder. For each format it picks which of the holder's manifest, data or
 * variant data source factories feeds each loader. The DASH, Smooth Streaming and HLS factories
 * all share the one CompositeLoaderFactory given to the constructor. Options are read from
 * ConfigService when each factory is created. DASH manifest parse problems flow from
 * WarningManifestParser through emitWarning to the event emitter as SourceEvent.Warning.
 */
package com.bitmovin.player.core.datasource

import androidx.media3.exoplayer.dash.DashMediaSource
import androidx.media3.exoplayer.dash.BaseUrlExclusionList
import androidx.media3.exoplayer.hls.DefaultHlsDataSourceFactory
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.hls.playlist.DefaultHlsPlaylistTracker
import androidx.media3.exoplayer.hls.playlist.HlsPlaylistParserFactory
import androidx.media3.exoplayer.hls.playlist.HlsPlaylistTracker
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy
import com.bitmovin.player.api.deficiency.SourceWarningCode
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.live.SourceLiveConfig
import com.bitmovin.player.core.dash.BitmovinDashChunkSource
import com.bitmovin.player.core.events.SourceEventEmitterInterface
import com.bitmovin.player.core.hls.NetworkDataSourceFactory
import com.bitmovin.player.core.manifest.WarningManifestParser
import com.bitmovin.player.core.media.TimeFormatter
import com.bitmovin.player.core.playback.ConfigService
import com.bitmovin.player.core.source.CompositeLoaderFactory

internal class DefaultMediaSourceFactories(
    private val configService: ConfigService,
    private val liveConfig: SourceLiveConfig,
    private val loaderFactory: CompositeLoaderFactory,
    private val baseUrlExclusionList: BaseUrlExclusionList,
    private val eventEmitter: SourceEventEmitterInterface
) : MediaSourceFactories {

    override fun createDashMediaSourceFactory(factoryHolder: DataSourceFactoryHolder): DashMediaSource.Factory {
        // The DASH manifest loader and the chunk source factory both get the holder's manifest
        // data source factory; the holder's data factory is not used for DASH here.
        val chunkSrcFactory = createChunkSourceFactory(
            factoryHolder,
            BitmovinDashChunkSource.ChunkSourceFactory(factoryHolder.manifestDataSourceFactory),
        ).apply {
            // The library's own DASH source (its own ExoPlayer build) also took a UTC resolver for
            // target latencies, a window-update fallback delay (tweaksConfig's
            // localDynamicDashWindowUpdateInterval; 100 ms with a target latency, else 5000 ms) and
            // this source's base URL exclusion list; media3's DashMediaSource.Factory, which builds
            // DASH sources here, has none of these.
            // Manifest parsing problems are surfaced as source warnings rather than failing
            // silently.
            setManifestParser(WarningManifestParser { code, message ->
                emitWarning(code, message)
            })
            // This is the same loader factory instance that the Smooth Streaming and HLS factories
            // receive.
            setCompositeSequenceableLoaderFactory(loaderFactory)
        }

        return chunkSrcFactory
    }

    override fun createSsMediaSourceFactory(factoryHolder: DataSourceFactoryHolder): SsMediaSource.Factory {
        return createSmoothStreamingFactory(factoryHolder)
            .setCompositeSequenceableLoaderFactory(loaderFactory)
            .apply {
                // The offset is read from the current player config on each call. A negative
                // offset leaves media3's default presentation delay in place, while a non-negative
                // one, such as 3.0 s, is converted to milliseconds and passed on.
                val liveEdgeOffset = configService.config.liveConfig.liveEdgeOffset
                if (liveEdgeOffset >= 0.0) {
                    setLivePresentationDelayMs(TimeFormatter.secondsToMs(liveEdgeOffset))
                }
            }
    }

    override fun createProgressiveMediaSourceFactory(factoryHolder: DataSourceFactoryHolder): ProgressiveMediaSource.Factory {
        // Progressive media is read through the manifest data source factory, which is the only
        // factory this format uses.
        return ProgressiveMediaSource.Factory(factoryHolder.manifestDataSourceFactory)
    }

    override fun createHlsMediaSourceFactory(factoryHolder: DataSourceFactoryHolder): HlsMediaSource.Factory {
        // Media segments load through the holder's data factory wrapped in
        // NetworkDataSourceFactory, while playlists load through the tracker built below.
        val networkDataSourceFactory = NetworkDataSourceFactory(
            factoryHolder.dataDataSourceFactory,
        )

        return HlsMediaSource.Factory(networkDataSourceFactory)
            .setExtractorFactory(createFallbackExtractorFactory(configService.config.tweaksConfig.useFiletypeExtractorFallbackForHls))
            .setAllowChunklessPreparation(configService.config.tweaksConfig.allowChunklessPreparationForHls)
            .setCompositeSequenceableLoaderFactory(loaderFactory)
            .setPlaylistTrackerFactory { _, loadErrorHandlingPolicy, playlistParserFactory ->
                createPlaylistTracker(
                    factoryHolder,
                    loadErrorHandlingPolicy,
                    playlistParserFactory
                )
            }
    }

    private fun emitWarning(code: SourceWarningCode, message: String) {
        // Wraps the code and message in a SourceEvent.Warning and emits it on the source event
        // emitter.
        eventEmitter.emit(SourceEvent.Warning(code, message))
    }

    private fun createPlaylistTracker(
        factoryHolder: DataSourceFactoryHolder,
        loadErrorHandlingPolicy: LoadErrorHandlingPolicy,
        playlistParserFactory: HlsPlaylistParserFactory
    ): HlsPlaylistTracker {
        val dataDataSourceFactory = factoryHolder.dataDataSourceFactory
        // Playlists are fetched through the holder's manifest factory, adapted to media3's HLS
        // data source factory type.
        val metricsDataSourceFactory = DefaultHlsDataSourceFactory(factoryHolder.manifestDataSourceFactory)
        // The holder must carry a variant data source factory; a null one throws
        // NullPointerException when media3 asks for the tracker.
        val variantDataSourceFactory = factoryHolder.variantDataSourceFactory!!
        val variantMetricsIndicatorFactory = DefaultHlsDataSourceFactory(variantDataSourceFactory)
        // The library's own tracker (its own ExoPlayer build) read variant playlists through
        // variantMetricsIndicatorFactory; media3's tracker reads every playlist through one factory.
        return DefaultHlsPlaylistTracker(
            metricsDataSourceFactory,
            loadErrorHandlingPolicy,
            playlistParserFactory
        )
    }
}
