package com.bitmovin.player.core.offline6

import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.CacheKeyFactory
import androidx.media3.exoplayer.offline.DownloadRequest
import com.bitmovin.player.core.media.MimeTypes
import com.bitmovin.player.core.offline.getThumbVttFile
import com.bitmovin.player.core.offline.resourceIdentifierMapper
import com.bitmovin.player.core.thumbnail3.ThumbnailDownloader
import com.bitmovin.player.offline.OfflineContent
import q2.p_2
import java.util.concurrent.Executor

/**
 * A [q2.a_2] that creates downloaders using a cache data source and additionally
 * supports downloading thumbnail VTT files.
 */
internal class OfflineDownloaderFactory(
    private val offlineContent: OfflineContent,
    private val cache: Cache,
    private val upstreamDataSourceFactory: androidx.media3.datasource.a_2.a_3,
    executor: Executor,
) : q2.a_2(
    androidx.media3.datasource.cache.a_2.a_3().apply {
        /**
         * The cache and upstream factory back every downloader this factory creates.
         */
        a = cache
        f = upstreamDataSourceFactory
        /**
         * A custom cache key factory is set only when the content has a resource identifier
         * callback; otherwise the default keys apply.
         */
        offlineContent.resourceIdentifierCallback?.let { identifierCallback ->
            d = CacheKeyFactory(resourceIdentifierMapper(identifierCallback))
        }
    },
    executor,
) {

    /**
     * Create a new [p_2] for the given [request].
     *
     * If the requested [request] is for downloading a WebVTT file, a [ThumbnailDownloader] is created
     * that downloads the thumbnail resources defined in the file.
     */
    override fun createDownloader(request: DownloadRequest): p_2 {
        // WebVTT requests are treated as thumbnail tracks: the downloader fetches the images
        // listed in the VTT file instead of media segments.
        return if (request.j == MimeTypes.ManifestMimeType.WebVtt.mimeType) {
            ThumbnailDownloader(
                request.i,
                offlineContent.getThumbVttFile(),
                cacheDataSourceFactory,
            )
        } else {
            super.createDownloader(request)
        }
    }
}
