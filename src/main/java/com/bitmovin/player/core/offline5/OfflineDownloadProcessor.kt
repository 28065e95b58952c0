package com.bitmovin.player.core.offline5

import android.os.Handler
import androidx.media3.common.StreamKey
import androidx.media3.exoplayer.offline.Download
import com.bitmovin.player.core.codec.ProgressiveTrackType
import com.bitmovin.player.core.codec.ThumbnailTrackType
import com.bitmovin.player.core.codec.TrackSerializable
import com.bitmovin.player.core.codec.TrackState
import com.bitmovin.player.core.codec.TrackStateFile
import com.bitmovin.player.core.media.ManifestMimeType
import com.bitmovin.player.core.offline.OfflineDownloaderFactory
import com.bitmovin.player.core.offline.getContentDataFile
import com.bitmovin.player.core.streamkey.DashStreamKey
import com.bitmovin.player.core.streamkey.HlsStreamKey
import com.bitmovin.player.core.streamkey.SmoothStreamKey
import com.bitmovin.player.offline.OfflineContent
import java.io.IOException

/**
 * The OfflineDownloadProcessor class is responsible for managing and processing offline content downloads,
 * converting track information into stream keys, and handling file operations for storing and manipulating
 * track states within offline content.
 */
internal class OfflineDownloadProcessor(private val ioHandler: Handler) {

    /**
     * Removes specific tracks from the offline content file based on the download's stream keys.
     */
    fun removeTracks(offlineContent: OfflineContent, download: Download) {
        // File work runs on ioHandler's thread, so this returns before the tracks are removed.
        // Posting removals and updates to the same handler keeps their order.
        ioHandler.post {
            removeTracksOnIo(offlineContent, this, download)
        }
    }

    /**
     * Updates tracks in the offline content file based on the provided download's stream keys and state.
     */
    fun updateTracks(offlineContent: OfflineContent, download: Download) {
        ioHandler.post {
            updateTracksOnIo(offlineContent, this, download)
        }
    }

    /**
     * Loads the track state file, drops the entries matching the download's stream keys, and
     * rewrites the file. An IOException is only printed, leaving the file as it was before the
     * write.
     */
    private fun removeTracksOnIo(offlineContent: OfflineContent, downloadProcessor: OfflineDownloadProcessor, download: Download) {
        val downloadContentFile = TrackStateFile(offlineContent.getContentDataFile())
        val trackSources: List<TrackSerializable<*>> = downloadProcessor.createTrackSources(download)

        try {
            val handlers = OfflineDownloaderFactory.handlers
            val existingTracks =
                downloadContentFile.load(*handlers)
                    .toMutableList()

            // The download's mime type maps to no tracks when it is unknown or has no stream keys,
            // and that case wipes every stored track.
            if (trackSources.isNotEmpty()) {
                existingTracks.removeAll { trackSources.contains(it.serializer) }
            } else {
                // If no tracks are provided, we assume we want to remove all tracks
                existingTracks.clear()
            }

            downloadContentFile.writeTracks(*existingTracks.toTypedArray())
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * This is a read-merge-write on the track file. It is only safe because everything runs on the
     * single ioHandler thread.
     */
    private fun updateTracksOnIo(offlineContent: OfflineContent, downloadProcessor: OfflineDownloadProcessor, download: Download) {
        val downloadContentFile = TrackStateFile(offlineContent.getContentDataFile())
        val trackStates = downloadProcessor.createTrackStates(download)

        try {
            val handlers = OfflineDownloaderFactory.handlers
            val existingTracks =
                downloadContentFile.load(*handlers)
                    .toMutableList()

            val updatedTracks = if (trackStates.isNotEmpty()) {
                downloadProcessor.mergeTrackStates(existingTracks, trackStates)
            } else {
                // If no tracks are provided, all existing track states get the download's state
                existingTracks.onEach { it.index = download.state }
            }

            downloadContentFile.writeTracks(*updatedTracks.toTypedArray())
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    private fun createTrackStates(download: Download): List<TrackState> {
        val trackSources = createTrackSources(download)
        return trackSources.map {
            TrackState(it, download.state)
        }
    }

    /**
     * The DASH, HLS and SmoothStreaming paths give one entry per stream key. Mp4 gives one
     * progressive track and WebVtt gives one thumbnail track, whatever the keys. Any other mime
     * type gives an empty list.
     */
    private fun createTrackSources(download: Download): List<TrackSerializable<*>> {
        val manifestMimeType = download.request.mimeType
        val streamKey = download.request.streamKeys

        return when (manifestMimeType) {
            ManifestMimeType.Dash.mimeType -> streamKey.map { it.toDashStreamKey() }
            ManifestMimeType.Hls.mimeType -> streamKey.map { it.toHlsStreamKey() }
            ManifestMimeType.SmoothStreaming.mimeType -> streamKey.map { it.toSmoothStreamKey() }
            ManifestMimeType.VideoMimeType.Mp4.mimeType -> listOf(ProgressiveTrackType())
            ManifestMimeType.TextMimeType.WebVtt.mimeType -> listOf(ThumbnailTrackType())
            else -> emptyList()
        }
    }

    /**
     * Replaces entries whose serializer matches and appends new ones, so the updated states end up
     * at the end. For example, existing [A, B] with updates [B'] becomes [A, B'].
     */
    private fun mergeTrackStates(trackStates: MutableList<TrackState>, updatedStates: List<TrackState>): List<TrackState> {
        trackStates.removeAll { trackState -> updatedStates.any { it.serializer == trackState.serializer } }
        trackStates.addAll(updatedStates)
        return trackStates
    }

    /**
     * The field meanings shift between formats. For HLS, groupIndex becomes periodIndex and
     * streamIndex becomes groupIndex. For DASH, streamIndex becomes adaptationIndex. The track
     * index comes from getTrackIndex and is -1 for keys that are not TypedTrackIndex.
     */
    companion object {
        /**
         * Extension method for converting [StreamKey] to [HlsStreamKey].
         */
        fun StreamKey.toHlsStreamKey() = HlsStreamKey(
            periodIndex = groupIndex,
            groupIndex = streamIndex,
            trackIndex = getTrackIndex(),
        )

        /**
         * Extension method for converting [StreamKey] to [DashStreamKey].
         */
        fun StreamKey.toDashStreamKey() = DashStreamKey(
            periodIndex = periodIndex,
            groupIndex = groupIndex,
            adaptationIndex = streamIndex,
            representationIndex = getTrackIndex(),
        )

        /**
         * Extension method for converting [StreamKey] to [SmoothStreamKey].
         */
        fun StreamKey.toSmoothStreamKey() = SmoothStreamKey(
            groupIndex = groupIndex,
            streamIndex = streamIndex,
            trackIndex = getTrackIndex(),
        )
    }
}
