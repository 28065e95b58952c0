/*
 * Declares one builder per streaming format. Each takes the DataSourceFactoryHolder that supplies
 * the data sources the returned media3 factory will load through.
 */
package com.bitmovin.player.core.datasource

import androidx.media3.exoplayer.dash.DashMediaSource
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource

internal interface MediaSourceFactories {
    fun createDashMediaSourceFactory(factoryHolder: DataSourceFactoryHolder): DashMediaSource.Factory
    fun createProgressiveMediaSourceFactory(
        factoryHolder: DataSourceFactoryHolder
    ): ProgressiveMediaSource.Factory

    fun createHlsMediaSourceFactory(factoryHolder: DataSourceFactoryHolder): HlsMediaSource.Factory
    fun createSsMediaSourceFactory(factoryHolder: DataSourceFactoryHolder): SsMediaSource.Factory
}
