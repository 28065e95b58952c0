/*
 * Builds progressive media periods that end loading on connection errors instead of retrying them.
 * When the data source factory is request-aware, it also labels their data sources as progressive
 * media requests. The nested Factory creates this source in place of the stock one. Each
 * createPeriod call then builds a fresh data source, attaches the transfer listener if one is
 * present, and passes everything to ErrorAwareProgressiveMediaPeriod.
 */
package com.bitmovin.player.core.source

import androidx.media3.common.MediaItem
import androidx.media3.common.util.Util
import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.drm.DrmSessionManager
import androidx.media3.exoplayer.source.MediaPeriod
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaExtractor
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.upstream.Allocator
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy
import com.bitmovin.player.api.network.HttpRequestType
import com.bitmovin.player.core.datasource2.RequestAwareDataSourceFactory

internal class CustomProgressiveMediaSource(
    mediaItem: MediaItem,
    dataSourceFactory: DataSource.Factory,
    progressiveMediaExtractorFactory: ProgressiveMediaExtractor.Factory,
    drmSessionManager: DrmSessionManager,
    loadErrorHandlingPolicy: LoadErrorHandlingPolicy,
    continueLoadingCheckIntervalBytes: Int
) : ProgressiveMediaSource(
    mediaItem,
    dataSourceFactory,
    progressiveMediaExtractorFactory,
    drmSessionManager,
    loadErrorHandlingPolicy,
    continueLoadingCheckIntervalBytes
) {

    override fun createPeriod(id: MediaSource.MediaPeriodId, allocator: Allocator, startPositionUs: Long): MediaPeriod {
        // A RequestAwareDataSourceFactory is asked for a data source typed as
        // HttpRequestType.MediaProgressive; any other factory falls back to a plain
        // createDataSource call.
        val dataSource = when (val factory = dataSourceFactory) {
            is RequestAwareDataSourceFactory -> factory.createRequestDataSource(HttpRequestType.MediaProgressive)
            else -> factory.createDataSource()
        }
        // When no transfer listener is set, the new data source is used without one.
        transferListener?.let { dataSource.addTransferListener(it) }
        val localConfiguration = getLocalConfiguration()
        // Arguments follow the ProgressiveMediaPeriod constructor order. imageDurationMs is
        // converted to microseconds for the single-sample duration; for example, 5000 ms becomes
        // 5,000,000 us.
        return ErrorAwareProgressiveMediaPeriod(
            /* uri= */ localConfiguration.uri,
            /* dataSource= */ dataSource,
            progressiveMediaExtractorFactory.createProgressiveMediaExtractor(playerId),
            drmSessionManager,
            createDrmEventDispatcher(id),
            loadableLoadErrorHandlingPolicy,
            createEventDispatcher(id),
            /* listener= */ this,
            allocator,
            localConfiguration.customCacheKey,
            continueLoadingCheckIntervalBytes,
            /* singleSampleDurationUs= */ Util.msToUs(localConfiguration.imageDurationMs)
        )
    }

    /**
     * Keeps the stock factory's configured extractor factory, DRM provider, error policy and check
     * interval, but returns CustomProgressiveMediaSource, so the periods it creates behave as
     * described above.
     */
    class Factory(dataSourceFactory: DataSource.Factory) : ProgressiveMediaSource.Factory(dataSourceFactory) {
        override fun createMediaSource(mediaItem: MediaItem): ProgressiveMediaSource = CustomProgressiveMediaSource(
            mediaItem,
            dataSourceFactory,
            progressiveMediaExtractorFactory,
            drmSessionManagerProvider.get(mediaItem),
            loadErrorHandlingPolicy,
            continueLoadingCheckIntervalBytes
        )
    }
}
