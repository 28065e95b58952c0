package com.bitmovin.player.core.datasource

import androidx.media3.exoplayer.dash.DashMediaSource
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.hls.playlist.HlsPlaylistTracker
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy
import com.bitmovin.player.api.deficiency.SourceWarningCode
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.live.SourceLiveConfig
import com.bitmovin.player.core.dash.BitmovinDashChunkSource
import com.bitmovin.player.core.dash.CustomDashMediaSource
import com.bitmovin.player.core.events.SourceEventEmitterInterface
import com.bitmovin.player.core.hls.CustomHlsMediaSource
import com.bitmovin.player.core.hls.NetworkDataSourceFactory
import com.bitmovin.player.core.manifest.WarningManifestParser
import com.bitmovin.player.core.media.TimeFormatter
import com.bitmovin.player.core.media.TimeUnitUtils
import com.bitmovin.player.core.playback.ConfigService
import com.bitmovin.player.core.playlist.HlsBundleTracker
import com.bitmovin.player.core.source.CompositeLoaderFactory
import com.bitmovin.player.core.source.CustomProgressiveMediaSource

/**
 * Builds the per-format media source factories from player config, live config and shared loader
 * and exclusion components.
 */
internal class DefaultMediaSourceFactories(
    private val configService: ConfigService,
    private val liveConfig: SourceLiveConfig,
    private val bitmovinDashMediaSourceTimeDelegate: CustomDashMediaSource.UtcResolver,
    private val loaderFactory: CompositeLoaderFactory,
    private val baseUrlExclusionList: h2.b_2,
    private val eventEmitter: SourceEventEmitterInterface
) : MediaSourceFactories {

    override fun createDashMediaSourceFactory(factoryHolder: DataSourceFactoryHolder): DashMediaSource.Factory {
        val localDynamicDashWindowUpdateInterval = configService.config.tweaksConfig.localDynamicDashWindowUpdateInterval
        // Negative or absent intervals are ignored, so the defaults below apply; e.g. 0.5 s
        // becomes 500 ms.
        val fallbackDelayMs = localDynamicDashWindowUpdateInterval?.takeIf { it >= 0.0 }?.let { TimeUnitUtils.secondsToMs(it).toInt() }
        val chunkSrcFactory = createChunkSourceFactory(
            factoryHolder,
            BitmovinDashChunkSource.ChunkSourceFactory(factoryHolder.manifestDataSourceFactory),
        ).apply {
            // With a target latency set, UTC timing comes from the resolver instead of being
            // injected, and the short default fallback delay of 100 ms keeps live updates
            // frequent.
            if (liveConfig.targetLatency != null) {
                setInjectUtc(false)
                setFallbackDelay(fallbackDelayMs ?: 100)
                setUtcResolverSource(bitmovinDashMediaSourceTimeDelegate)
            } else {
                // Without a target latency the fallback delay defaults to 5000 ms.
                setFallbackDelay(fallbackDelayMs ?: 5000)
            }
            // Manifest parsing problems are surfaced as source warnings rather than failing
            // silently.
            setManifestParser(WarningManifestParser { code, message ->
                emitWarning(code, message)
            })
            setCompositeSequenceableLoaderFactory(loaderFactory)
            setBaseUrlExclusionList(baseUrlExclusionList)
        }

        return chunkSrcFactory
    }

    override fun createSsMediaSourceFactory(factoryHolder: DataSourceFactoryHolder): SsMediaSource.Factory {
        return createSmoothStreamingFactory(factoryHolder)
            .setCompositeSequenceableLoaderFactory(loaderFactory)
            .apply {
                val liveEdgeOffset = configService.config.liveConfig.liveEdgeOffset
                // A negative offset leaves the factory's own presentation delay in place; e.g. 3.0
                // s becomes 3000 ms.
                if (liveEdgeOffset >= 0.0) {
                    setLivePresentationDelayMs(TimeFormatter.secondsToMs(liveEdgeOffset))
                }
            }
    }

    override fun createProgressiveMediaSourceFactory(factoryHolder: DataSourceFactoryHolder): CustomProgressiveMediaSource.Factory {
        return CustomProgressiveMediaSource.Factory(factoryHolder.manifestDataSourceFactory)
    }

    override fun createHlsMediaSourceFactory(factoryHolder: DataSourceFactoryHolder): HlsMediaSource.Factory {
        val networkDataSourceFactory = NetworkDataSourceFactory(
            factoryHolder.manifestDataSourceFactory,
        )

        return CustomHlsMediaSource.HlsMediaSourceFactory(networkDataSourceFactory)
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
        eventEmitter.emit(SourceEvent.Warning(code, message))
    }

    /**
     * The holder must provide a variant data source factory, or the non-null assertion throws.
     */
    private fun createPlaylistTracker(
        factoryHolder: DataSourceFactoryHolder,
        loadErrorHandlingPolicy: LoadErrorHandlingPolicy,
        playlistParserFactory: n2.e_2
    ): HlsPlaylistTracker {
        val dataDataSourceFactory = factoryHolder.dataDataSourceFactory
        val metricsDataSourceFactory = l2.c_2(dataDataSourceFactory)
        val variantDataSourceFactory = factoryHolder.variantDataSourceFactory!!
        val variantMetricsIndicatorFactory = l2.c_2(variantDataSourceFactory)
        return HlsBundleTracker(
            metricsDataSourceFactory,
            variantMetricsIndicatorFactory,
            loadErrorHandlingPolicy,
            playlistParserFactory
        )
    }
}
