/*
 * Creates HLS data sources from one DataSource.Factory. When that factory is a
 * RequestAwareDataSourceFactory, the HLS data type is first turned into an HttpRequestType for it;
 * otherwise the type is ignored.
 */
package com.bitmovin.player.core.hls

import androidx.media3.datasource.DataSource
import com.bitmovin.player.api.network.HttpRequestType
import com.bitmovin.player.core.datasource2.RequestAwareDataSourceFactory
import androidx.media3.exoplayer.hls.HlsDataSourceFactory

internal class NetworkDataSourceFactory(private val dataSourceFactory: DataSource.Factory) : HlsDataSourceFactory {

    override fun createDataSource(dataType: Int): DataSource {
        return (dataSourceFactory as? RequestAwareDataSourceFactory)?.let {
            // Example: an audio chunk requested as 1 becomes 10002 in
            // MediaTypeMappingDataSourceFactory and lands here as MediaAudio. A type with no
            // branch, such as 2, gives Unknown.
            val httpRequestType = when (dataType) {
                // unknown data
                0 -> HttpRequestType.Unknown
                // generic media data
                1 -> HttpRequestType.Unknown
                // encryption key data
                3 -> HttpRequestType.KeyHlsAes
                // track specific media data types, see mapTrackType
                10001 -> HttpRequestType.MediaVideo
                10002 -> HttpRequestType.MediaAudio
                10003 -> HttpRequestType.MediaSubtitles
                else -> HttpRequestType.Unknown
            }

            it.createRequestDataSource(httpRequestType)
        } ?: dataSourceFactory.createDataSource()
    }
}
