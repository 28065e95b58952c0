package com.bitmovin.player.core.datasource

import androidx.media3.exoplayer.dash.DashMediaSource
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource
import com.bitmovin.player.core.source.CustomProgressiveMediaSource

/**
 * One factory per supported stream type, each built from the same data source holder.
 */
internal interface MediaSourceFactories {
    fun createDashMediaSourceFactory(factoryHolder: DataSourceFactoryHolder): DashMediaSource.Factory
    fun createProgressiveMediaSourceFactory(
        factoryHolder: DataSourceFactoryHolder
    ): CustomProgressiveMediaSource.Factory

    fun createHlsMediaSourceFactory(factoryHolder: DataSourceFactoryHolder): HlsMediaSource.Factory
    fun createSsMediaSourceFactory(factoryHolder: DataSourceFactoryHolder): SsMediaSource.Factory
}
