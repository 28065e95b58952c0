/*
 * Changes only the load-error decision of ProgressiveMediaPeriod and passes every constructor
 * argument through unchanged. The decision depends on whether ConnectionErrors.hasAnyCause matches
 * the thrown IOException; everything else about loading, extraction and DRM is inherited as is.
 */
package com.bitmovin.player.core.source

import android.net.Uri
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.exoplayer.drm.DrmSessionManager
import androidx.media3.exoplayer.source.MediaSourceEventListener
import androidx.media3.exoplayer.source.ProgressiveMediaExtractor
import androidx.media3.exoplayer.source.ProgressiveMediaPeriod
import androidx.media3.exoplayer.upstream.Allocator
import androidx.media3.exoplayer.upstream.Loader
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy
import androidx.media3.datasource.DataSource
import com.bitmovin.player.core.errors.ConnectionErrors
import java.io.IOException

/**
 * A [ProgressiveMediaPeriod] that does not retry loads which failed with a connection error.
 */
internal class ErrorAwareProgressiveMediaPeriod(
    uri: Uri,
    dataSource: DataSource,
    progressiveMediaExtractor: ProgressiveMediaExtractor,
    drmSessionManager: DrmSessionManager,
    drmEventDispatcher: DrmSessionEventListener.EventDispatcher,
    loadErrorHandlingPolicy: LoadErrorHandlingPolicy,
    mediaSourceEventDispatcher: MediaSourceEventListener.EventDispatcher,
    listener: ProgressiveMediaPeriod.Listener,
    allocator: Allocator,
    customCacheKey: String?,
    continueLoadingCheckIntervalBytes: Int,
    singleSampleDurationUs: Long
) : ProgressiveMediaPeriod(
    uri,
    dataSource,
    progressiveMediaExtractor,
    drmSessionManager,
    drmEventDispatcher,
    loadErrorHandlingPolicy,
    mediaSourceEventDispatcher,
    listener,
    allocator,
    customCacheKey,
    continueLoadingCheckIntervalBytes,
    singleSampleDurationUs
) {
    /**
     * The Loader calls this after a load attempt throws. errorCount is the number of failures so
     * far for this loadable, and it is only handed on to the parent.
     */
    override fun onLoadError(
        loadable: ExtractingLoadable,
        elapsedRealtimeMs: Long,
        loadDurationMs: Long,
        error: IOException,
        errorCount: Int
    ): Loader.LoadErrorAction {
        // The decision uses the error alone; errorCount plays no part, so even a first failure
        // (errorCount 1) ends loading fatally.
        return if (ConnectionErrors.hasAnyCause(error)) {
            // Don't retry with LoadErrorHandlingPolicy for connection errors
            Loader.DONT_RETRY_FATAL
        } else {
            // For any other IOException the parent's handling applies unchanged, including its use
            // of the configured LoadErrorHandlingPolicy.
            super.onLoadError(loadable, elapsedRealtimeMs, loadDurationMs, error, errorCount)
        }
    }
}
