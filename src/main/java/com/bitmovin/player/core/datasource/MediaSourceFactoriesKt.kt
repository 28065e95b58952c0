/*
 * Holds the factory builders used by DefaultMediaSourceFactories, each pairing a chunk or
 * extractor factory with data source factories taken from a DataSourceFactoryHolder.
 */
package com.bitmovin.player.core.datasource

import com.bitmovin.player.core.dash.BitmovinDashChunkSource
import androidx.media3.exoplayer.dash.DashMediaSource
import androidx.media3.exoplayer.hls.DefaultHlsExtractorFactory
import androidx.media3.exoplayer.smoothstreaming.DefaultSsChunkSource
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource

/**
 * The Boolean becomes the extractor factory's second constructor argument, next to a fixed flags
 * value of 4; a new factory is built on each call.
 */
internal fun createFallbackExtractorFactory(useFiletypeForFallback: Boolean): DefaultHlsExtractorFactory =
    DefaultHlsExtractorFactory(
        4,
        useFiletypeForFallback
    )

/**
 * The manifest is loaded with the holder's manifest data source factory while the chunk source
 * factory supplies chunk access.
 */
internal fun createChunkSourceFactory(
    factoryHolder: DataSourceFactoryHolder,
    chunkSourceFactory: BitmovinDashChunkSource.ChunkSourceFactory
) =
    DashMediaSource.Factory(
        chunkSourceFactory,
        factoryHolder.manifestDataSourceFactory,
    )

/**
 * Unlike the DASH builder, chunks here load through the holder's data factory, and only the
 * manifest uses the manifest factory.
 */
internal fun createSmoothStreamingFactory(factoryHolder: DataSourceFactoryHolder) =
    SsMediaSource.Factory(
        DefaultSsChunkSource.Factory(factoryHolder.dataDataSourceFactory),
        factoryHolder.manifestDataSourceFactory,
    )
