package com.bitmovin.player.core.datasource

import com.bitmovin.player.core.dash.BitmovinDashChunkSource
import androidx.media3.exoplayer.dash.DashMediaSource
import androidx.media3.exoplayer.hls.DefaultHlsExtractorFactory
import androidx.media3.exoplayer.smoothstreaming.DefaultSsChunkSource
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource

/**
 * The extractor factory is built with a fixed value of 4 and the given fallback flag.
 */
internal fun createFallbackExtractorFactory(useFiletypeForFallback: Boolean): DefaultHlsExtractorFactory =
    DefaultHlsExtractorFactory(
        4,
        useFiletypeForFallback
    )

/**
 * Chunks are loaded with the holder's data factory while the chunk source factory supplies
 * manifest access.
 */
internal fun createChunkSourceFactory(
    factoryHolder: DataSourceFactoryHolder,
    chunkSourceFactory: BitmovinDashChunkSource.ChunkSourceFactory
) =
    DashMediaSource.Factory(
        chunkSourceFactory,
        factoryHolder.dataDataSourceFactory,
    )

/**
 * Manifests use the manifest data source factory and segments use the data factory.
 */
internal fun createSmoothStreamingFactory(factoryHolder: DataSourceFactoryHolder) =
    SsMediaSource.Factory(
        DefaultSsChunkSource.Factory(factoryHolder.manifestDataSourceFactory),
        factoryHolder.dataDataSourceFactory,
    )
