/*
 * Helpers for the offline download handler: classifying formats into track types, resolving the
 * stream key of a single track through a DownloadHelper, and picking the keys of entries that
 * carry a given action. getStreamKey finds the renderer whose groups contain the track. It then
 * clears the helper's per-renderer lists for the period, passes a selection naming only that track
 * to downloadHelper.b, and reads keys back from a request it builds. Each lookup therefore leaves
 * the helper with the selection it made.
 */
package com.bitmovin.player.core.offline2

import androidx.media3.common.i
import androidx.media3.common.u_2
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.offline.DownloadHelper
import androidx.media3.exoplayer.offline.DownloadRequest
import com.bitmovin.player.api.offline.options.OfflineOptionEntry
import com.bitmovin.player.api.offline.options.OfflineOptionEntryAction
import com.bitmovin.player.core.offline4.InternalOfflineOptionEntry
import v1.q_2
import y2.l_2
import y2.x_2

internal object OfflineTrackUtils {
    /**
     * Tagged with OfflineDownloadHandler's class, so these helpers log under the handler's name.
     */
    val logger = org.slf4j.LoggerFactory.getLogger(OfflineDownloadHandler::class.java)

    // text, audio and video track types
    val supportedTrackTypes = listOf(3, 1, 2)

    // A format without a sample MIME type counts as video when it has both dimensions
    fun getTrackType(format: i): Int {
        val sampleMimeType = format.s
        return if (sampleMimeType != null) {
            // With a sample MIME type the result comes from v1.l_2.i alone, even when dimensions
            // are set. The -1 fallback is not in supportedTrackTypes, so collectTrackFormats skips
            // such formats.
            v1.l_2.i(sampleMimeType)
        } else if (format.x != -1 && format.y != -1) {
            2
        } else {
            -1
        }
    }

    fun getStreamKey(
        downloadHelper: DownloadHelper,
        periodIndex: Int,
        trackGroup: u_2,
        trackIndex: Int,
    ): q_2? {
        downloadHelper.c()
        val mappedTrackInfo = downloadHelper.k[periodIndex]
        val rendererCount = mappedTrackInfo.a
        // Renderers are tried in order; a group index of -1 moves on to the next renderer. The
        // first renderer that holds the group decides the result.
        for (rendererIndex in 0 until rendererCount) {
            downloadHelper.c()
            val trackGroupArray = downloadHelper.k[periodIndex].c[rendererIndex]
            val groupIndex = trackGroupArray.b(trackGroup)
            if (groupIndex == -1) {
                continue
            }

            downloadHelper.c()
            for (rendererIndexInner in downloadHelper.d.indices) {
                downloadHelper.l[periodIndex][rendererIndexInner].clear()
            }

            val parameters = l_2.c_2.p1
            val trackSelection = l_2.d_2(groupIndex, 0, trackIndex)
            val overrides = listOf(trackSelection)
            try {
                downloadHelper.c()
                val trackSelectionBuilder = l_2.c_2.a_2(parameters)
                for (rendererIndexInner in 0 until downloadHelper.k[periodIndex].a) {
                    trackSelectionBuilder.k(rendererIndexInner, rendererIndexInner != rendererIndex)
                }

                if (overrides.isEmpty()) {
                    downloadHelper.b(
                        periodIndex,
                        l_2.c_2(trackSelectionBuilder),
                    )
                } else {
                    val onlyRendererGroups = downloadHelper.k[periodIndex].c[rendererIndex]
                    for (overrideIndex in overrides.indices) {
                        trackSelectionBuilder.l(rendererIndex, onlyRendererGroups, overrides[overrideIndex])
                        downloadHelper.b(
                            periodIndex,
                            l_2.c_2(trackSelectionBuilder),
                        )
                    }
                }
            } catch (e: ExoPlaybackException) {
                // Rethrown unchecked, so callers need no catch for ExoPlaybackException.
                throw IllegalStateException(e)
            }

            // The request's id is temp.h turned into a string.
            val temp = downloadHelper.a
            var id = temp.h.toString()
            return DownloadRequest.b_2(temp.h, id).apply {
                c = temp.i
                e = temp.j?.o?.copyOf()
                f = temp.m
                g = null
            }.let {
                // When downloadHelper.b is null, no keys are assigned here, and the result depends
                // on what the builder already holds.
                if (downloadHelper.b == null) {
                    it.a()
                } else {
                    downloadHelper.c()
                    val streamKeys = ArrayList<q_2>()
                    val trackSelectionKeys = ArrayList<x_2>()
                    // Keys are gathered from every period's selection lists, but only the first
                    // one whose periodIndex equals the requested period is returned. If none
                    // matches, null is returned directly, without the warning below.
                    for (periodIndexInner in downloadHelper.l.indices) {
                        trackSelectionKeys.clear()
                        for (rendererIndexInner in downloadHelper.l[periodIndexInner].indices) {
                            trackSelectionKeys.addAll(downloadHelper.l[periodIndexInner][rendererIndexInner])
                        }

                        streamKeys.addAll(downloadHelper.i.p[periodIndexInner].getStreamKeys(trackSelectionKeys))
                    }
                    it.d = streamKeys
                    it.a()
                }
            }.k.firstOrNull { it.periodIndex == periodIndex }
        }

        // Reached only when no renderer of the period contains trackGroup.
        logger.warn("Unable to retrieve valid stream key for ${trackGroup.k[trackIndex]}.")
        return null
    }

    /**
     * Entries with a null action are skipped. Every other entry must be an
     * InternalOfflineOptionEntry, or the cast throws. Input order is kept.
     */
    fun getStreamKeysForAction(
        entries: List<OfflineOptionEntry>,
        action: OfflineOptionEntryAction,
    ): List<q_2> =
        entries
            .filter { it.action != null && it.action == action }
            .map { (it as InternalOfflineOptionEntry).streamKey }
            .toMutableList()
}
