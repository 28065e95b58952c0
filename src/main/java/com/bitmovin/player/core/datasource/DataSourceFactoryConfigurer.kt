/*
 * Wraps a source's data source factories in media3 cache factories, and maps a source type to the
 * request type used to tag its manifest request. Offline source configs get a download cache from
 * DownloadCacheProvider for their cache directory, with writes on and cache keys mapped through
 * their resource identifier callback. Other sources use the player's optional cache read-only, and
 * with no cache the holder keeps its plain factories. The holder's fields are replaced in place,
 * so callers read them only after applySourceConfig returns.
 */
package com.bitmovin.player.core.datasource

import android.content.Context
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.FileDataSource
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.CacheDataSink
import androidx.media3.datasource.cache.CacheDataSource
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.network.HttpRequestType
import com.bitmovin.player.api.offline.OfflineSourceConfig
import com.bitmovin.player.api.offline.ResourceIdentifierCallback
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.api.source.SourceType
import com.bitmovin.player.core.offline.resourceIdentifierMapper
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter
import com.bitmovin.player.core.offline2.DownloadCacheProvider

// Configures and provides data sources based on configuration and runtime parameters.

internal fun applyPlayerConfig(bandwidthMeter: DefaultBandwidthMeter, config: PlayerConfig) =
    applyBandwidthConfig(bandwidthMeter, config)

internal fun applySourceConfig(
    holder: DataSourceFactoryHolder,
    config: SourceConfig,
    cache: Cache?,
    context: Context,
) = applyOfflineSourceConfig(holder, config, cache, context)

internal fun httpRequestTypeOf(config: SourceConfig): HttpRequestType = config.httpRequestType()

private fun applyBandwidthConfig(bandwidthMeter: DefaultBandwidthMeter, config: PlayerConfig) {
    // The library's own meter took the initial estimate (adaptationConfig's override; negative or
    // missing: 1,000,000) and the sliding window size (tweaksConfig's weight limit; zero or below:
    // 2,000) at any time. media3's DefaultBandwidthMeter, which measures here, takes both only in
    // its Builder, where the player's meter is built.
}

/**
 * Only the three manifest-based types get a manifest request type; Progressive and any other type
 * yield Unknown, so a progressive MP4 source's first request is tagged Unknown.
 */
private fun SourceConfig.httpRequestType(): HttpRequestType {
    return when (type) {
        SourceType.Dash -> HttpRequestType.ManifestDash
        SourceType.Hls -> HttpRequestType.ManifestHlsMaster
        SourceType.Smooth -> HttpRequestType.ManifestSmooth
        else -> HttpRequestType.Unknown
    }
}

/**
 * Each wrapper takes the current factory as its upstream, so the existing HTTP chain still serves
 * cache misses behind the cache.
 */
private fun configureCacheFactories(
    holder: DataSourceFactoryHolder,
    cache: Cache,
    callback: ResourceIdentifierCallback? = null,
    readOnly: Boolean = false,
) {
    holder.manifestDataSourceFactory = createCacheDataSourceFactory(
        holder.manifestDataSourceFactory,
        cache,
        callback,
        readOnly,
    )
    // The variant factory exists only for HLS sources; a null value stays null rather than getting
    // a cache wrapper.
    holder.variantDataSourceFactory = holder.variantDataSourceFactory?.let {
        createCacheDataSourceFactory(
            it,
            cache,
            callback,
            readOnly,
        )
    }
    holder.dataDataSourceFactory = createCacheDataSourceFactory(
        holder.dataDataSourceFactory,
        cache,
        callback,
        readOnly,
    )
}

private fun createCacheDataSourceFactory(
    upstream: DataSource.Factory,
    cache: Cache,
    resourceIdentifierCallback: ResourceIdentifierCallback?,
    readOnly: Boolean,
): CacheDataSource.Factory {
    // Cache hits are read through a FileDataSource, and misses go to the upstream factory.
    val factory = CacheDataSource.Factory()
        .setCache(cache)
        .setUpstreamDataSourceFactory(upstream)
        .setCacheReadDataSourceFactory(FileDataSource.Factory())

    // With a null write sink, CacheDataSource reads from the cache but does not store fetched data
    // in it.
    if (!readOnly) {
        factory.setCacheWriteDataSinkFactory(CacheDataSink.Factory().setCache(cache))
    } else {
        factory.setCacheWriteDataSinkFactory(null)
    }

    // Without a callback, media3's default cache key factory stays in place.
    resourceIdentifierCallback?.let {
        factory.setCacheKeyFactory(resourceIdentifierMapper(resourceIdentifierCallback)::invoke)
    }

    return factory
}

private fun applyOfflineSourceConfig(
    holder: DataSourceFactoryHolder,
    config: SourceConfig,
    cache: Cache?,
    context: Context,
) {
    // The offline branch calls configureCacheFactories with readOnly left false, so data fetched
    // during offline playback is written into the download cache.
    if (config is OfflineSourceConfig) {
        val resourceCache = DownloadCacheProvider.getOrCreateCache(config.cacheDirectory, context)
        configureCacheFactories(
            holder,
            resourceCache,
            config.resourceIdentifierCallback,
        )
    } else {
        // A player-wide cache is only read for normal sources, so their network responses are
        // never added to it.
        cache?.let { configureCacheFactories(holder, it, readOnly = true) }
    }
}
