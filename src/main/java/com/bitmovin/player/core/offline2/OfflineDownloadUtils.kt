/*
 * Shared helpers for the offline downloaders: cache keys made from the content path, the mapping
 * from media3 download states to offline entry states, a handler bound to a HandlerThread, and an
 * options set holding one generated video entry beside the thumbnail option.
 */
package com.bitmovin.player.core.offline2

import android.os.Handler
import android.os.HandlerThread
import androidx.media3.common.StreamKey
import androidx.media3.exoplayer.offline.Download
import com.bitmovin.player.api.offline.options.OfflineContentOptions
import com.bitmovin.player.api.offline.options.OfflineOptionEntryAction
import com.bitmovin.player.api.offline.options.OfflineOptionEntryState
import com.bitmovin.player.core.offline.getContentPath
import com.bitmovin.player.core.offline4.OfflineContentOptionsImpl
import com.bitmovin.player.core.offline4.OfflineContentOptionsSet
import com.bitmovin.player.core.offline4.OfflineThumbnailOptionEntry
import com.bitmovin.player.core.offline4.VideoOfflineOptionEntryImpl
import com.bitmovin.player.offline.OfflineContent
import java.util.UUID

internal fun getCacheKey(postfix: String, offlineContent: OfflineContent) =
    buildCacheKey(postfix, offlineContent)

internal fun createThumbnailOfflineEntry(
    entryState: OfflineOptionEntryState,
    thumbnailOfflineOptionEntry: OfflineThumbnailOptionEntry?,
): OfflineContentOptionsSet {
    // Numeric fields are -1, text fields null and the stream key all zeros, so only the state
    // carries information; a fresh random id is drawn on each call, so ids differ between calls.
    val dummyVideoEntry = VideoOfflineOptionEntryImpl(
        id = UUID.randomUUID().toString(),
        bitrate = -1,
        mimeType = null,
        codecs = null,
        language = null,
        width = -1,
        height = -1,
        frameRate = -1f,
        streamKey = StreamKey(0, 0, 0),
        state = entryState,
    )

    return OfflineContentOptionsImpl(
        videoOptions = listOf(dummyVideoEntry),
        audioOptions = emptyList(),
        textOptions = emptyList(),
        thumbnailOption = thumbnailOfflineOptionEntry,
    )
}

/**
 * Reads only the first video option, so the list must not be empty; an empty list throws
 * IndexOutOfBoundsException.
 */
internal fun getVideoAction(offlineContentOptions: OfflineContentOptions): OfflineOptionEntryAction? =
    offlineContentOptions.videoOptions[0].action

/**
 * Both QUEUED and RESTARTING map to Suspended; STOPPED and any unknown value map to NotDownloaded.
 */
internal fun toOfflineState(state: Int): OfflineOptionEntryState = when (state) {
    Download.STATE_QUEUED -> OfflineOptionEntryState.Suspended
    Download.STATE_STOPPED -> OfflineOptionEntryState.NotDownloaded
    Download.STATE_DOWNLOADING -> OfflineOptionEntryState.Downloading
    Download.STATE_COMPLETED -> OfflineOptionEntryState.Downloaded
    Download.STATE_FAILED -> OfflineOptionEntryState.Failed
    Download.STATE_REMOVING -> OfflineOptionEntryState.Deleting
    Download.STATE_RESTARTING -> OfflineOptionEntryState.Suspended
    else -> OfflineOptionEntryState.NotDownloaded
}

/**
 * 0 is media3's Download.STATE_QUEUED, so a Failed entry stays Failed when its download is queued
 * again; any other pair goes through toOfflineState, so Failed plus STATE_COMPLETED gives
 * Downloaded.
 */
internal fun mapTaskState(oldState: OfflineOptionEntryState, newTaskState: Int): OfflineOptionEntryState =
    if (oldState == OfflineOptionEntryState.Failed && newTaskState == 0) OfflineOptionEntryState.Failed
    else toOfflineState(newTaskState)

/**
 * The thread must already be started, or it has no looper to bind to.
 */
internal fun createHandler(handlerThread: HandlerThread): Handler = Handler(handlerThread.looper)

internal fun toStreamKeyString(streamKey: StreamKey) =
    "${streamKey.periodIndex}:${streamKey.groupIndex}:${streamKey.streamIndex}"

/**
 * The postfix is appended with no separator, so keys for one content item differ only by their
 * postfix.
 */
private fun buildCacheKey(postfix: String, offlineContent: OfflineContent) =
    offlineContent.getContentPath() + postfix
