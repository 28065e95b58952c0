/*
 * Turns a manifest's renditions into offline option entries, builds download requests for the
 * entries marked Download, and keeps a per-key store of download states in step with download
 * updates and removals. Track states loaded from storage seed the store. getOptions then walks the
 * first period's track groups, keys each supported format through OfflineTrackUtils and attaches
 * its stored state. Download callbacks update or reset the store for DASH, HLS and SmoothStreaming
 * MIME types and hand WebVTT to the base class handlers. Listeners are notified only when some
 * state actually changed.
 */
package com.bitmovin.player.core.offline2

import android.content.Context
import androidx.media3.common.i
import androidx.media3.common.u_2
import androidx.media3.datasource.a_2
import androidx.media3.exoplayer.offline.DownloadHelper
import androidx.media3.exoplayer.offline.DownloadRequest
import com.bitmovin.player.api.offline.options.OfflineContentOptions
import com.bitmovin.player.api.offline.options.OfflineOptionEntry
import com.bitmovin.player.api.offline.options.OfflineOptionEntryAction
import com.bitmovin.player.api.offline.options.OfflineOptionEntryState
import com.bitmovin.player.core.codec.TrackState
import com.bitmovin.player.core.download.DownloadHelperFactory
import com.bitmovin.player.core.errors.SourceWarningCallback
import com.bitmovin.player.core.media.ManifestMimeType
import com.bitmovin.player.core.offline.OfflineContentSerializer
import com.bitmovin.player.core.offline.TypedTrackIndex
import com.bitmovin.player.core.offline4.AudioOfflineOptionEntryImpl
import com.bitmovin.player.core.offline4.InternalOfflineOptionEntry
import com.bitmovin.player.core.offline4.OfflineContentOptionsImpl
import com.bitmovin.player.core.offline4.OfflineContentOptionsSet
import com.bitmovin.player.core.offline4.TextOfflineOptionEntryImpl
import com.bitmovin.player.core.offline4.VideoOfflineOptionEntryImpl
import com.bitmovin.player.core.offline4.toEntries
import com.bitmovin.player.offline.OfflineContent
import q2.b_2
import u2.a0_2
import v1.q_2

internal class OfflineDownloadHandler(
    offlineContent: OfflineContent,
    userAgent: String,
    context: Context,
    mimeType: ManifestMimeType,
    warningCallback: SourceWarningCallback,
) : AbstractOfflineDownloader(offlineContent, userAgent, context, mimeType.mimeType, warningCallback) {

    /**
     * Backing field for stateStore; release clears the store's contents but keeps this instance.
     */
    private var stateStoreInstance: OfflineOptionStateStore? = null

    // Created lazily on first access
    val stateStore: OfflineOptionStateStore
        get() {
            var store = stateStoreInstance
            if (store == null) {
                store = OfflineOptionStateStore()
                stateStoreInstance = store
            }
            return store
        }

    /**
     * Seeds the store from persisted track states. Null entries and thumbnail indexes are dropped,
     * and serializers that are not q_2 are discarded. Each remaining key gets its index converted
     * by toOfflineState. If two track states share a key, associateBy keeps the later one.
     */
    override fun onTrackStatesLoaded(trackStates: Array<TrackState>) {
        val stateUpdates = trackStates
            .asSequence()
            .filterNotNull()
            .filterNot { isThumbnailIndex(it) }
            .associateBy(
                keySelector = { it.serializer as? q_2 },
                valueTransform = { it.index.toOfflineState() },
            )
            .filterKeys { it != null }
            .mapKeys { it.key as q_2 }

        // Writing overwrites any state already stored for these keys; keys absent from trackStates
        // keep their current state.
        stateUpdates.forEach { stateStore[it.key] = it.value }
    }

    override fun getOptions(): OfflineContentOptionsSet {
        // Throws IllegalStateException until initialization has completed, so every caller,
        // including updateChangedDownloadStates on an empty key list, inherits this precondition.
        check(isInitializationComplete) { "DownloadHandler not prepared" }

        val thumbnailOption = thumbnailOfflineOptionEntry
        val helper = downloadHelper
        helper.c()
        // Only the first period's groups are read, so later periods never produce entries.
        val trackGroups = helper.j[0]
        if (trackGroups === a0_2.k) {
            // currently selected manifests don't list any renditions
            return buildThumbnailOfflineOptionEntry(stateStore.getState(q_2(0, 0, 0)), thumbnailOption)
        }

        // Period 0 matches the groups taken above, so every key built below carries period 0.
        val entriesByType = groupEntriesByType(trackGroups, 0)

        return OfflineContentOptionsImpl(
            videoEntries = entriesByType.first,
            audioEntries = entriesByType.second,
            subtitleEntries = entriesByType.third,
            thumbnailEntry = thumbnailOption,
        )
    }

    /**
     * Sorts each collected format into video, audio or text entries by track type and attaches the
     * state stored under its key. Formats of any other type are dropped. The Triple is ordered
     * video, audio, text, which is the order getOptions unpacks.
     */
    @Synchronized
    private fun groupEntriesByType(
        trackGroupArray: a0_2,
        periodIndex: Int,
    ): Triple<List<OfflineOptionEntry>, List<OfflineOptionEntry>, List<OfflineOptionEntry>> {
        val videoEntries = mutableListOf<OfflineOptionEntry>()
        val audioEntries = mutableListOf<OfflineOptionEntry>()
        val textEntries = mutableListOf<OfflineOptionEntry>()

        collectTrackFormats(periodIndex, trackGroupArray).forEach { (trackIndex, format) ->
            val state = stateStore.getState(trackIndex)
            // Type 1 builds an audio entry, 2 a video entry and 3 a text entry. The audio and
            // video constructors take extra format fields beyond the five common ones.
            when (OfflineTrackUtils.getTrackType(format)) {
                1 -> audioEntries.add(
                    AudioOfflineOptionEntryImpl(
                        format.h, format.o, format.s, format.p, format.j, format.F, format.G, trackIndex, state,
                    ),
                )
                2 -> videoEntries.add(
                    VideoOfflineOptionEntryImpl(
                        format.h, format.o, format.s, format.p, format.j, format.x, format.y, format.z, trackIndex,
                        state,
                    ),
                )
                3 -> textEntries.add(
                    TextOfflineOptionEntryImpl(format.h, format.o, format.s, format.p, format.j, trackIndex, state),
                )
            }
        }

        return Triple(videoEntries, audioEntries, textEntries)
    }

    /**
     * Builds at most one format per key across every group of the period. Unsupported types and
     * tracks without a stream key are skipped. When two formats resolve to the same key,
     * shouldReplace decides. Example: audio stored first is replaced by a later video format,
     * while video stored first stays even if audio follows.
     */
    @Synchronized
    private fun collectTrackFormats(
        periodIndex: Int,
        trackGroupArray: a0_2,
    ): Map<q_2, i> {
        val trackFormats = mutableMapOf<q_2, i>()

        for (groupIndex in 0 until trackGroupArray.h) {
            val group = trackGroupArray.a(groupIndex)
            for (trackIndex in 0 until group.h) {
                val format = group.k[trackIndex]
                val trackType = OfflineTrackUtils.getTrackType(format)
                if (trackType !in OfflineTrackUtils.supportedTrackTypes) {
                    continue
                }

                val key = createTrackKey(periodIndex, trackIndex, group, format) ?: continue
                // The stored format's type is recomputed here rather than kept alongside it; null
                // means the key is new.
                val existingType = trackFormats[key]?.let { OfflineTrackUtils.getTrackType(it) }
                if (existingType == null || shouldReplace(existingType, trackType)) {
                    trackFormats[key] = format
                }
            }
        }

        return trackFormats
    }

    // A text format is always replaced, an audio format only by a video format
    private fun shouldReplace(existingType: Int, newType: Int): Boolean =
        existingType == 3 || (existingType == 1 && newType == 2)

    /**
     * If download.a.k lists no keys, every entry of the current options is updated, which needs
     * getOptions' precondition and entries that are InternalOfflineOptionEntry. Otherwise only the
     * listed keys are updated. Each key's state is mapped with mapState against download.b and
     * written back. Returns true if any key's state differed from before.
     */
    private fun updateChangedDownloadStates(download: b_2): Boolean {
        val url = download.a.k
        val keysInDownload = if (url.isEmpty()) {
            getOptions().toEntries().map { (it as InternalOfflineOptionEntry).streamKey }.toMutableList()
        } else {
            // restrict to current download request
            url.toMutableList()
        }

        var hasStateChanged = false
        for (key in keysInDownload) {
            val entryState = stateStore.getState(key)
            val downloadState = entryState.mapState(download.b)

            // mapState runs before this line, so every key is still written even after a change
            // has been found.
            hasStateChanged = hasStateChanged || entryState != downloadState
            stateStore[key] = downloadState
        }

        return hasStateChanged
    }

    /**
     * An empty key list resets everything: the store is cleared, _offlineState becomes
     * NotDownloaded and a change is always reported. Otherwise each listed key is set to
     * NotDownloaded, and a change is reported only if at least one of them held another state
     * before.
     */
    private fun resetRemovedDownloadStates(download: b_2): Boolean {
        // restrict to current download request
        val keysToReset = download.a.k

        if (keysToReset.isEmpty()) {
            stateStore.clear()
            _offlineState = OfflineOptionEntryState.NotDownloaded
            return true
        }

        val oldStates = keysToReset.map { stateStore.getState(it) }
        val hasStateChanged = oldStates.isNotEmpty() && oldStates.any { it != OfflineOptionEntryState.NotDownloaded }
        keysToReset.forEach { stateStore[it] = OfflineOptionEntryState.NotDownloaded }
        return hasStateChanged
    }

    /**
     * Looks up the track's stream key through the download helper and wraps it in a
     * TypedTrackIndex that also records the format's track type. Group and track indexes come from
     * the stream key, not from the loop positions passed in. A null return makes
     * collectTrackFormats skip the track.
     */
    @Synchronized
    private fun createTrackKey(
        periodIndex: Int,
        trackIndex: Int,
        trackGroup: u_2,
        format: i,
    ): TypedTrackIndex? {
        return OfflineTrackUtils.getStreamKey(downloadHelper, periodIndex, trackGroup, trackIndex)?.let { streamKey ->
            TypedTrackIndex(
                periodIndex = periodIndex,
                groupIndex = streamKey.groupIndex,
                trackIndex = streamKey.streamIndex,
                type = OfflineTrackUtils.getTrackType(format),
            )
        }
    }

    override fun setupDownloads() {}

    override fun createDownloadHelper(dataSourceFactory: a_2.a_3, context: Context): DownloadHelper =
        DownloadHelperFactory.createDownloadHelper(uri, mimeType, context, dataSourceFactory)

    /**
     * Adds the stream identifiers of entries marked Delete to the base class's track ids.
     */
    override fun getTrackIds(offlineContentOptions: OfflineContentOptions): List<String> {
        val streamIds = selectDeleteKeys(offlineContentOptions).map { it.toStreamIdentifier() }
        return super.getTrackIds(offlineContentOptions) + streamIds
    }

    /**
     * Adds one request per entry marked Download to the base class's requests. Each request is
     * identified by its key's stream identifier and gets the handler's mimeType, a one-element
     * list holding that key, and the serialized offline content.
     */
    override fun createDownloadRequests(offlineContentOptions: OfflineContentOptions): List<DownloadRequest> {
        val streamKeysToDownload = selectDownloadKeys(offlineContentOptions)
        val downloadRequests = super.createDownloadRequests(offlineContentOptions).toMutableList()

        // Serialized once and shared by every request built below.
        val serializedCustomData = OfflineContentSerializer.serialize(offlineContent)

        streamKeysToDownload.mapTo(downloadRequests) { trackId ->
            DownloadRequest.b_2(uri, trackId.toStreamIdentifier()).apply {
                c = mimeType
                d = listOf(trackId)
                g = serializedCustomData
            }.a()
        }

        return downloadRequests
    }

    private fun selectDownloadKeys(offlineContentOptions: OfflineContentOptions): List<q_2> {
        return OfflineTrackUtils.getStreamKeysForAction(
            offlineContentOptions.toEntries(),
            OfflineOptionEntryAction.Download,
        )
    }

    private fun selectDeleteKeys(offlineContentOptions: OfflineContentOptions): List<q_2> {
        return OfflineTrackUtils.getStreamKeysForAction(
            offlineContentOptions.toEntries(),
            OfflineOptionEntryAction.Delete,
        )
    }

    /**
     * The base tracker is updated first. Manifest downloads then update per-key states, and WebVTT
     * downloads go to handleDownloadState. Other MIME types stop after the base update. notifyIdle
     * runs only when a state changed and download.b is not 3.
     */
    override fun updateTrackerForDownload(download: b_2) {
        super.updateTrackerForDownload(download)
        OfflineTrackUtils.logger.debug("Download changed for ${download.a.h} to ${download.b}")

        val downloadMimeType = download.a.j
        val hasStateChanged = when (downloadMimeType) {
            ManifestMimeType.Dash.mimeType,
            ManifestMimeType.Hls.mimeType,
            ManifestMimeType.SmoothStreaming.mimeType,
            -> updateChangedDownloadStates(download)
            ManifestMimeType.TextMimeType.WebVtt.mimeType -> handleDownloadState(download)
            else -> return
        }

        if (!hasStateChanged) {
            return
        }

        if (download.b != 3) {
            notifyIdle()
        }
    }

    /**
     * The base class removes first. Keys are then reset per MIME type, and other types return
     * without notifying. After a change, notifyIdle runs while the progress tracker still reports
     * pending downloads, otherwise notifyProgressComplete.
     */
    override fun removeDownload(download: b_2) {
        OfflineTrackUtils.logger.debug("Download ${download.a.h} removed")
        super.removeDownload(download)

        val downloadMimeType = download.a.j
        val hasStateChanged = when (downloadMimeType) {
            ManifestMimeType.Dash.mimeType,
            ManifestMimeType.Hls.mimeType,
            ManifestMimeType.SmoothStreaming.mimeType,
            -> resetRemovedDownloadStates(download)
            ManifestMimeType.TextMimeType.WebVtt.mimeType -> resetDownloadState()
            // Do not notify if another mimetype is provided
            else -> return
        }

        if (!hasStateChanged) {
            return
        }
        if (progressTracker.hasPendingDownloads()) {
            notifyIdle()
        } else {
            notifyProgressComplete()
        }
    }

    /**
     * Clearing goes through the getter, so a handler whose store was never touched creates an
     * empty one here.
     */
    override fun release() {
        super.release()
        stateStore.clear()
    }
}
