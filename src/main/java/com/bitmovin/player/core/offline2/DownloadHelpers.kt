/*
 * Gives each download a weight for combining progress across downloads, based on its MIME type or
 * on its first stream key's track type. It also has small factory helpers for the progress
 * updater, handler threads and handlers.
 */
package com.bitmovin.player.core.offline2

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import androidx.media3.common.C
import androidx.media3.exoplayer.offline.Download
import com.bitmovin.player.core.offline6.OfflineDownloadManager
import com.bitmovin.player.core.media.MimeTypes.TextMimeType
import com.bitmovin.player.core.offline.TypedTrackIndex

private const val TEXT_PROGRESS_WEIGHT = 1
private const val AUDIO_PROGRESS_WEIGHT = 4
private const val VIDEO_PROGRESS_WEIGHT = 10
private const val OTHER_PROGRESS_WEIGHT = 5

/**
 * A WebVTT MIME type gives weight 1 whatever the stream keys are. Otherwise the first stream key,
 * if it is a TypedTrackIndex, picks video 10, audio 4 or text 1. No keys, another key class or
 * another track type all give 5. A video and an audio download therefore weigh 10 to 4.
 */
internal fun Download.progressWeight(): Int {
    return when {
        request.mimeType == TextMimeType.WebVtt.mimeType -> TEXT_PROGRESS_WEIGHT
        else -> when ((request.streamKeys.firstOrNull() as? TypedTrackIndex)?.trackType) {
            C.TRACK_TYPE_VIDEO -> VIDEO_PROGRESS_WEIGHT
            C.TRACK_TYPE_AUDIO -> AUDIO_PROGRESS_WEIGHT
            C.TRACK_TYPE_TEXT -> TEXT_PROGRESS_WEIGHT
            else -> null
        } ?: OTHER_PROGRESS_WEIGHT
    }
}

internal fun createProgressTracker(
    downloadManager: OfflineDownloadManager,
    updateIntervalMillis: Long,
): DownloadProgressUpdater {
    return DownloadProgressUpdater(downloadManager, updateIntervalMillis)
}

internal fun createHandlerThread(name: String): HandlerThread {
    return HandlerThread(name)
}

internal fun createHandler(looper: Looper): Handler {
    return Handler(looper)
}
