/*
 * Provides shared helpers for the license updater: a logger, null-tolerant Pair accessors and
 * stream-key indexing into DASH manifests. Other helpers search Smooth manifests and
 * DownloadHelper track groups for the first Format carrying DRM init data, and a factory builds an
 * updater with no-op callbacks.
 */
package com.bitmovin.player.core.offline5

import android.content.Context
import android.util.Pair
import androidx.media3.common.Format
import androidx.media3.common.TrackGroup
import androidx.media3.exoplayer.offline.DownloadHelper
import androidx.media3.exoplayer.smoothstreaming.manifest.SsManifest
import androidx.media3.exoplayer.source.TrackGroupArray
import com.bitmovin.player.offline.OfflineContent
import androidx.media3.exoplayer.dash.manifest.DashManifest
import androidx.media3.exoplayer.dash.manifest.Representation
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import tracks.OfflineTrackId

internal val logger: Logger = LoggerFactory.getLogger(OfflineLicenseUpdater::class.java)

/**
 * On a null pair these return null, which never equals a Long value, so a null key status counts
 * as not unlimited.
 */
internal fun <F, S> Pair<F, S>?.getFirst(): F? = this?.first
internal fun <F, S> Pair<F, S>?.getSecond(): S? = this?.second

internal fun DashManifest.getStreamInfo(streamKey: OfflineTrackId): Representation =
    getPeriod(streamKey.periodIndex).adaptationSets[streamKey.groupIndex].representations[streamKey.streamIndex]

internal fun DashManifest.getAdaptationSetType(streamKey: OfflineTrackId): Int =
    getPeriod(streamKey.periodIndex).adaptationSets[streamKey.groupIndex].type

/**
 * Searches stream elements in order, then their formats in order, and returns the first format
 * with DRM init data, or null.
 */
internal fun SsManifest.getSmoothDrmFormat(): Format? =
    streamElements
        .flatMap { it.formats.asList() }
        .firstOrNull { it.drmInitData != null }

/**
 * Checks periods, then track groups, then tracks, all in index order. Every period is mapped
 * before the first hit is taken.
 */
internal fun DownloadHelper.getDownloadHelperFormat(): Format? =
    (0 until periodCount)
        .mapNotNull { periodIndex -> getTrackGroups(periodIndex).getTrackGroupDrmFormat() }
        .firstOrNull()

internal fun TrackGroupArray.getTrackGroupDrmFormat(): Format? =
    (0 until length)
        .mapNotNull { groupIndex -> get(groupIndex).getFirstDrmTrack() }
        .firstOrNull()

internal fun TrackGroup.getFirstDrmTrack(): Format? =
    (0 until length)
        .firstOrNull { getFormat(it).drmInitData != null }
        ?.let { getFormat(it) }

/**
 * Messages and warnings from this updater are discarded, and deleteKeyIfNoContentIsDownloaded
 * keeps its default of true.
 */
internal fun createOfflineLicenseUpdater(
    offlineContent: OfflineContent,
    userAgent: String,
    streamKeys: List<OfflineTrackId>,
    context: Context,
): OfflineLicenseUpdater = OfflineLicenseUpdater(
    offlineContent = offlineContent,
    userAgent = userAgent,
    streamKeys = streamKeys,
    sourceWarningCallback = { _, _ -> },
    sourceInfoCallback = { },
    offlineWarningCallback = { _, _ -> },
    context = context,
)
