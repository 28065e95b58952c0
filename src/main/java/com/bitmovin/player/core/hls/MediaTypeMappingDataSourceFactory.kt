package com.bitmovin.player.core.hls

import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.hls.HlsDataSourceFactory

/**
 * Replaces the generic media data type with the track's own type so requests keep their track
 * kind.
 */
internal class MediaTypeMappingDataSourceFactory(
    private val mediaDataTypeMapping: Int,
    private val hlsDataSourceFactory: HlsDataSourceFactory
) : HlsDataSourceFactory {

    // The generic media data type (1) is replaced by the track specific one
    override fun createDataSource(dataType: Int): DataSource =
        hlsDataSourceFactory.createDataSource(
            if (dataType == 1) mediaDataTypeMapping else dataType
        )
}
