package com.bitmovin.player.core.datasource

import com.bitmovin.player.core.dash.BitmovinDashChunkSource
import com.bitmovin.player.core.dash.CustomDashMediaSource
import com.bitmovin.player.core.hls.FileTypeExtractorsFactory
import com.bitmovin.player.core.smoothstreaming.SmoothStreamingDataSourceFactory
import com.bitmovin.player.core.smoothstreaming.SmoothStreamingMediaSource

/**
 * The extractor factory is built with a fixed value of 4 and the given fallback flag.
 */
internal fun createFallbackExtractorFactory(useFiletypeForFallback: Boolean): FileTypeExtractorsFactory =
    FileTypeExtractorsFactory(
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
    CustomDashMediaSource.Factory(
        chunkSourceFactory,
        factoryHolder.dataDataSourceFactory,
    )

/**
 * Manifests use the manifest data source factory and segments use the data factory.
 */
internal fun createSmoothStreamingFactory(factoryHolder: DataSourceFactoryHolder) =
    SmoothStreamingMediaSource.Factory(
        SmoothStreamingDataSourceFactory(factoryHolder.manifestDataSourceFactory),
        factoryHolder.dataDataSourceFactory,
    )
