/*
 * Builds a DataSourceFactoryHolder for each source from one shared HTTP factory. For each kind of
 * request (manifest, media data and, for HLS only, variant playlists), that factory is wrapped in
 * turn by a warning factory, a metrics factory tagged with the request type, and an
 * EventDataSourceFactory. Warnings from every layer go out as SourceEvent.Warning on the source's
 * own event emitter. Caching is added last through applySourceConfig, which rewrites the holder's
 * fields.
 */
package com.bitmovin.player.core.datasource

import android.content.Context
import androidx.media3.common.util.Util
import androidx.media3.datasource.HttpDataSource
import com.bitmovin.player.api.deficiency.SourceWarningCode
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.network.HttpRequestType
import com.bitmovin.player.api.source.SourceType
import com.bitmovin.player.core.R
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter
import com.bitmovin.player.core.datasource2.HttpDataSourceFactory
import com.bitmovin.player.core.datasource2.EventDataSourceFactory
import com.bitmovin.player.core.datasource2.MetricHttpDataSourceFactory
import com.bitmovin.player.core.datasource2.MetricsHttpDataSource
import com.bitmovin.player.core.datasource2.WarningHttpDataSourceFactory
import com.bitmovin.player.core.playback.ConfigService
import com.bitmovin.player.core.playback.PlayerSource

internal class DefaultDataSourceFactoryProvider(
    private val context: Context,
    private val configService: ConfigService,
    private val bandwidthMeter: DefaultBandwidthMeter,
) : DataSourceFactoryProvider {

    override fun createFactoryHolder(source: PlayerSource): DataSourceFactoryHolder {
        val playerConfig = configService.playerConfig
        applyPlayerConfig(bandwidthMeter, playerConfig)

        // The user agent is built from the app_name string resource, so it is the same for every
        // source of this provider.
        val userAgent = Util.getUserAgent(context, context.getString(R.string.app_name))
        val sourceWarningCallback: (SourceWarningCode, String) -> Unit = { warningCode, message ->
            source.eventEmitter.emit(SourceEvent.Warning(warningCode, message))
        }

        val defaultDataSourceFactory = HttpDataSourceFactory(
            userAgent,
            bandwidthMeter,
            8000,
            8000,
            false,
            true,
            sourceWarningCallback,
        )

        // The manifest chain is tagged from the source type, so an HLS source's first request is
        // typed ManifestHlsMaster and its later playlists use the separate variant chain below.
        val manifestHttpRequestType = httpRequestTypeOf(source.config)
        val manifestWarningDataSourceFactory = WarningHttpDataSourceFactory(
            manifestHttpRequestType,
            defaultDataSourceFactory,
            playerConfig.networkConfig,
            sourceWarningCallback,
        )
        val manifestRequestDataSource = createRequestDataSource(
            manifestHttpRequestType,
            manifestWarningDataSourceFactory,
            createEventListener(source.eventEmitter),
        )
        val manifestDataSourceFactory =
            EventDataSourceFactory(context, bandwidthMeter, manifestRequestDataSource)

        // Every media data request uses the type Unknown, whatever the source type.
        val videoWarningDataSourceFactory = WarningHttpDataSourceFactory(
            HttpRequestType.Unknown,
            defaultDataSourceFactory,
            playerConfig.networkConfig,
            sourceWarningCallback,
        )
        val videoRequestDataSource = createRequestDataSource(
            HttpRequestType.Unknown,
            videoWarningDataSourceFactory,
            createEventListener(source.eventEmitter),
        )
        val dataDataSourceFactory = EventDataSourceFactory(
            context,
            bandwidthMeter,
            videoRequestDataSource,
        )

        // Only HLS sources get a variant chain, typed ManifestHlsVariant; other types leave it
        // null, and the cache setup keeps it null.
        val variantDataSourceFactory = if (source.config.type == SourceType.Hls) {
            val variantHttpRequestType = HttpRequestType.ManifestHlsVariant
            val variantWarningDataSourceFactory = WarningHttpDataSourceFactory(
                variantHttpRequestType,
                defaultDataSourceFactory,
                playerConfig.networkConfig,
                sourceWarningCallback,
            )
            val variantRequestDataSource = createRequestDataSource(
                variantHttpRequestType,
                variantWarningDataSourceFactory,
                createEventListener(source.eventEmitter),
            )
            EventDataSourceFactory(
                context,
                bandwidthMeter,
                variantRequestDataSource,
            )
        } else {
            null
        }

        // This cache can be null; for non-offline sources it is only ever read, never written.
        val exoPlayerCache = playerConfig.tweaksConfig.exoPlayerCache

        val factoryHolder = DataSourceFactoryHolder(
            manifestDataSourceFactory,
            dataDataSourceFactory,
            variantDataSourceFactory,
        )
        // This call must come after the holder is built, because it swaps the holder's fields for
        // cache wrappers; the returned holder therefore holds those wrappers.
        applySourceConfig(factoryHolder, source.config, exoPlayerCache, context)

        return factoryHolder
    }

    /**
     * Wraps the given factory so that each request is reported to the metrics listener under the
     * given request type.
     */
    fun createRequestDataSource(
        httpRequestType: HttpRequestType,
        customizableDataSourceFactory: HttpDataSource.Factory,
        metricCallback: MetricsHttpDataSource.MetricsListener,
    ): MetricHttpDataSourceFactory {
        return MetricHttpDataSourceFactory(httpRequestType, customizableDataSourceFactory, metricCallback)
    }
}
