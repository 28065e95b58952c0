/*
 * Manages offline downloads for a source whose main content is one MP4 video, alongside WebVTT
 * text and a thumbnail. The MP4 entry's state lives in entryState2: setupDownloads resets it,
 * track states and download updates move it, and getOptions reports it together with the
 * thumbnail. A Download video action adds a request for the fixed MP4 stream id carrying the
 * serialized offline content, and a Delete action adds that id to the track ids.
 */
package com.bitmovin.player.core.offline3

import android.content.Context
import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.offline.DownloadHelper
import androidx.media3.exoplayer.offline.DownloadRequest
import com.bitmovin.player.api.offline.options.OfflineContentOptions
import com.bitmovin.player.api.offline.options.OfflineOptionEntryAction
import com.bitmovin.player.api.offline.options.OfflineOptionEntryState
import com.bitmovin.player.core.codec.TrackState
import com.bitmovin.player.core.download.createDownloadHelper
import com.bitmovin.player.core.errors.SourceWarningCallback
import com.bitmovin.player.core.media.ManifestMimeType
import com.bitmovin.player.core.media.matchesMimeType
import com.bitmovin.player.core.offline.OfflineContentSerializer
import com.bitmovin.player.core.offline2.AbstractOfflineDownloader
import com.bitmovin.player.core.offline2.createThumbnailOfflineEntry
import com.bitmovin.player.core.offline2.getVideoAction
import com.bitmovin.player.core.offline2.mapTaskState
import com.bitmovin.player.core.offline2.toOfflineState
import com.bitmovin.player.offline.OfflineContent
import downloads.Download
import streams.OfflineTrackId

internal class OfflineDownloadHandler(
    offlineContent: OfflineContent,
    userAgent: String,
    context: Context,
    warningCallback: SourceWarningCallback
) : AbstractOfflineDownloader(
    offlineContent,
    userAgent,
    context,
    ManifestMimeType.VideoMimeType.Mp4.mimeType,
    warningCallback
) {

    /**
     * Download state of the MP4 entry, kept apart from the base class's entryState.
     */
    private var entryState2: OfflineOptionEntryState = OfflineOptionEntryState.NotDownloaded

    /**
     * Null states are skipped. For each remaining state where setCallback returns false,
     * entryState2 takes the state derived from its index, so the last such state wins.
     */
    override fun onTrackStatesLoaded(trackStates: Array<TrackState?>) {
        trackStates.filterNotNull().forEach { trackState ->
            if (!setCallback(trackState)) {
                entryState2 = toOfflineState(trackState.index)
            }
        }
    }

    /**
     * Runs the base update first, then routes by mime type. MP4 downloads move entryState2, WebVTT
     * downloads go to handleDownloadState, and other downloads reach only the base.
     */
    override fun updateTrackerForDownload(download: Download) {
        super.updateTrackerForDownload(download)
        var changed = false
        val request = download.request
        if (matchesMimeType(request.mimeType, ManifestMimeType.VideoMimeType.Mp4.mimeType)) {
            // mapTaskState combines the old entryState2 with download.state. changed must be
            // computed before entryState2 is overwritten.
            val newState = mapTaskState(entryState2, download.state)
            changed = newState != entryState2
            entryState = OfflineOptionEntryState.NotDownloaded
            entryState2 = newState
        } else if (matchesMimeType(request.mimeType, ManifestMimeType.TextMimeType.WebVtt.mimeType)) {
            changed = handleDownloadState(download)
        }

        // State 3 is a completed download
        if (changed && download.state != 3) notifyIdle()
    }

    /**
     * After the base removal, MP4 removals reset both entryState2 and entryState to NotDownloaded,
     * while WebVTT removals only call hasStateChanged.
     */
    override fun removeDownload(download: Download) {
        super.removeDownload(download)
        val request = download.request
        if (matchesMimeType(request.mimeType, ManifestMimeType.VideoMimeType.Mp4.mimeType)) {
            entryState2 = OfflineOptionEntryState.NotDownloaded
            entryState = entryState2
        } else if (matchesMimeType(request.mimeType, ManifestMimeType.TextMimeType.WebVtt.mimeType)) {
            hasStateChanged()
        }
    }

    /**
     * Throws until onCompleted returns true, so callers must wait for preparation before asking
     * for options.
     */
    override fun getOptions(): OfflineContentOptions {
        if (!onCompleted()) {
            throw IllegalStateException("DownloadHandler not prepared")
        } else {
            val thumbnail = getThumbnailEntry()
            return createThumbnailOfflineEntry(entryState2, thumbnail)
        }
    }

    override fun setupDownloads() {
        entryState2 = OfflineOptionEntryState.NotDownloaded
    }

    override fun createDownloadHelper(dataSourceFactory: DataSource.Factory, context: Context): DownloadHelper {
        return createDownloadHelper(uri, onResumed(), context)
    }

    /**
     * Keeps the base ids and appends the MP4 stream id only when the video action is Delete. With
     * no video action, the base list is returned as it is.
     */
    override fun getTrackIds(offlineContentOptions: OfflineContentOptions): List<String> =
        super.getTrackIds(offlineContentOptions).let { trackIds ->
            getVideoAction(offlineContentOptions)?.let { action ->
                trackIds.toMutableList().apply {
                    if (action == OfflineOptionEntryAction.Delete) {
                        add(getStreamIdentifier(OfflineTrackId(0, 0, 0)))
                    }
                }
            } ?: trackIds
        }

    /**
     * Adds the main MP4 request to the base requests only for a Download video action. It uses the
     * same stream id as getTrackIds, and its MP4 mime type is what updateTrackerForDownload
     * matches to route progress into entryState2.
     */
    override fun createDownloadRequests(offlineContentOptions: OfflineContentOptions): List<DownloadRequest?> =
        super.createDownloadRequests(offlineContentOptions).let { downloadRequests ->
            val mutableDownloadRequests = downloadRequests.toMutableList()
            val serializedData = OfflineContentSerializer.serialize(getOfflineContent())
            getVideoAction(offlineContentOptions)?.let { action ->
                if (action == OfflineOptionEntryAction.Download) {
                    val streamId = getStreamIdentifier(OfflineTrackId(0, 0, 0))
                    val mainVideoDownloadRequest = DownloadRequest.Builder(uri, streamId)
                        .setMimeType(ManifestMimeType.VideoMimeType.Mp4.mimeType)
                        .setData(serializedData)
                        .build()
                    mutableDownloadRequests.add(mainVideoDownloadRequest)
                }
            }

            mutableDownloadRequests
        }
}
