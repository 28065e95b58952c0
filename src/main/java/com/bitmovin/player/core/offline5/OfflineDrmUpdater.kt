/*
 * Starts background DRM license updates when downloads start or complete, unless updates are
 * paused. configure must run before any download callback, because the handler, user agent and
 * error callback are lateinit and would otherwise throw. Each update builds an
 * OfflineLicenseUpdater, attaches the shared callback, and posts it to the IO handler. The
 * callback maps each failure to an error code plus message parameters and passes them, together
 * with the content id, to the configured error callback.
 */
package com.bitmovin.player.core.offline5

import android.content.Context
import android.os.Handler
import androidx.media3.common.StreamKey
import androidx.media3.exoplayer.drm.DrmSession
import androidx.media3.exoplayer.offline.Download
import com.bitmovin.player.api.deficiency.ErrorCode
import com.bitmovin.player.api.deficiency.OfflineErrorCode
import com.bitmovin.player.api.deficiency.PlayerErrorCode
import com.bitmovin.player.api.deficiency.SourceErrorCode
import com.bitmovin.player.api.deficiency.exception.UnsupportedDrmException
import com.bitmovin.player.offline.OfflineContent
import java.io.IOException

internal class OfflineDrmUpdater {

    private lateinit var ioHandler: Handler
    private lateinit var userAgent: String
    private lateinit var errorCallback: (String, ErrorCode, Array<String>) -> Unit
    /**
     * Checked only when an update is about to be enqueued; updates that were already posted still
     * run after pausing.
     */
    private var paused = false

    private val callback = object : OfflineLicenseUpdater.Callback {
        override fun onDrmUpdateFinished(contentId: String, hasBeenUpdated: Boolean) {
            y1.l_2.b("Bitmovin", "Finished DRM update for $contentId. Updated: $hasBeenUpdated")
        }

        override fun onDrmUpdateFailed(contentId: String, exception: Exception) {
            // DRM session and IO failures carry their message as a parameter, while unsupported
            // DRM and any other exception carry none; for example, an IOException becomes
            // FileAccessDenied with its message.
            val error: Pair<ErrorCode, Array<String>> = when (exception) {
                is DrmSession.DrmSessionException -> Pair(SourceErrorCode.DrmGeneral, arrayOf(exception.message ?: ""))
                is IOException -> Pair(OfflineErrorCode.FileAccessDenied, arrayOf(exception.message ?: ""))
                is UnsupportedDrmException -> Pair(SourceErrorCode.DrmUnsupported, emptyArray())
                else -> Pair(PlayerErrorCode.General, emptyArray())
            }
            errorCallback(contentId, error.first, error.second)
        }
    }

    fun onDownloadStarted(
        offlineContent: OfflineContent,
        download: Download,
        context: Context,
    ) {
        if (paused) {
            return
        }

        enqueueDrmUpdate(offlineContent, download.request.streamKeys, context)
    }

    fun setPaused(shouldPause: Boolean) {
        paused = shouldPause
    }

    fun configure(
        ioHandler: Handler,
        userAgent: String,
        onError: (mediaId: String, offlineErrorCode: ErrorCode, params: Array<String>) -> Unit,
    ) {
        this.ioHandler = ioHandler
        this.userAgent = userAgent
        this.errorCallback = onError
    }

    fun onDownloadCompleted(
        offlineContent: OfflineContent,
        download: Download,
        context: Context,
    ) {
        // Only downloads that actually reached STATE_COMPLETED trigger an update, so other final
        // states are skipped.
        if (paused || download.state != Download.STATE_COMPLETED) {
            return
        }

        enqueueDrmUpdate(offlineContent, download.request.streamKeys, context)
    }

    private fun enqueueDrmUpdate(offlineContent: OfflineContent, streamKeys: List<StreamKey>, context: Context) {
        // The stream keys of the download request are passed to the updater along with the
        // content.
        val offlineLicenseUpdater = createOfflineLicenseUpdater(offlineContent, userAgent, streamKeys, context)
        offlineLicenseUpdater.setCallback(callback)
        ioHandler.post(offlineLicenseUpdater)
    }
}
