/*
 * Keeps the offline Widevine license stored for a downloaded source current, running as a Runnable
 * whose outcome goes to an optional Callback. updateLicense reads the downloaded track state and
 * the stored license file. It then deletes the license, skips, fetches a first license, renews, or
 * releases and refetches. A fresh license needs a Format carrying DRM data, which
 * getFormatForSource finds by loading the DASH or Smooth manifest or by preparing an HLS download
 * helper. All of these reads go through a DataSource factory that checks the download cache before
 * HTTP, and the cache is opened only when such a fetch happens.
 */
package com.bitmovin.player.core.offline5

import android.content.Context
import android.net.Uri
import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.drm.DrmSession
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.smoothstreaming.manifest.SsManifest
import androidx.media3.exoplayer.smoothstreaming.manifest.SsManifestParser
import androidx.media3.exoplayer.upstream.ParsingLoadable
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.deficiency.OfflineWarningCode
import com.bitmovin.player.api.deficiency.SourceWarningCode
import com.bitmovin.player.api.drm.DrmConfig
import com.bitmovin.player.api.drm.WidevineConfig
import com.bitmovin.player.api.offline.ResourceIdentifierCallback
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.api.source.SourceType
import com.bitmovin.player.core.codec.createTrackStateFile
import com.bitmovin.player.core.dash.DashManifestParser
import com.bitmovin.player.core.datasource2.HttpDataSourceFactory
import com.bitmovin.player.core.util2.DrmHelper
import com.bitmovin.player.core.errors.OfflineWarningReporter
import com.bitmovin.player.core.errors.SourceWarningCallback
import com.bitmovin.player.core.errors.WarningSink
import com.bitmovin.player.core.file.DrmLicenseFile
import com.bitmovin.player.core.file.createDrmLicenseFile
import com.bitmovin.player.core.media.ComponentFactoryProvider
import com.bitmovin.player.core.media.toMedia3MediaItem
import com.bitmovin.player.core.offline.OffThreadDownloadHelper
import com.bitmovin.player.core.offline.OfflineDownloaderFactory
import com.bitmovin.player.core.offline.getContentDataFile
import com.bitmovin.player.core.offline.getDataFile
import com.bitmovin.player.core.offline.getDrmFile
import com.bitmovin.player.core.offline.resourceIdentifierMapper
import com.bitmovin.player.core.offline2.DownloadCacheProvider
import com.bitmovin.player.offline.OfflineContent
import dash.DashUtil
import androidx.media3.exoplayer.dash.manifest.DashManifest
import hls.DefaultHlsDataSourceFactory
import tracks.OfflineTrackId

/**
 * deleteKeyIfNoContentIsDownloaded and streamKeys have defaults. With streamKeys null, HLS content
 * is never skipped and license fetching picks formats without a stream key.
 */
internal class OfflineLicenseUpdater(
    private val offlineContent: OfflineContent,
    private val userAgent: String,
    private val deleteKeyIfNoContentIsDownloaded: Boolean = true,
    private val streamKeys: List<OfflineTrackId>? = null,
    private val sourceWarningCallback: SourceWarningCallback,
    private val sourceInfoCallback: WarningSink,
    private val offlineWarningCallback: OfflineWarningReporter,
    private val context: Context,
) : Runnable {
    /**
     * Receives the result of run: onLicenseUpdated with updateLicense's return value, or onError
     * with any exception it threw.
     */
    interface Callback {
        fun onLicenseUpdated(contentId: String, updated: Boolean)
        fun onError(contentId: String, error: Exception)
    }

    private var callback: Callback? = null

    /**
     * Exceptions from updateLicense are printed and passed to onError instead of propagating, so
     * the thread running this sees a normal return. With no callback set, the outcome is dropped.
     */
    override fun run() {
        try {
            val updated = updateLicense()
            callback?.onLicenseUpdated(offlineContent.contentID, updated)
        } catch (e: Exception) {
            e.printStackTrace()
            callback?.onError(offlineContent.contentID, e)
        }
    }

    /**
     * Must be called before run for the outcome to be delivered; passing null clears it.
     */
    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    /**
     * Returns true when a license was deleted, fetched, renewed or refetched. Returns false when
     * nothing changed or no DRM format could be found.
     */
    fun updateLicense(): Boolean {
        // The check is "== true", so null streamKeys never skip. Example: HLS stream keys with
        // groupIndex values [1, 2] are skipped, while a set containing a key with groupIndex 0
        // proceeds.
        if (offlineContent.sourceConfig.type == SourceType.Hls &&
            streamKeys?.none { it.groupIndex == 0 } == true
        ) {
            sourceInfoCallback.onMessage("Skipping license update for non variant HLS track.")
            callback?.onLicenseUpdated(offlineContent.contentID, false)
            return false
        }

        // Only Widevine configs are handled; no DRM config or a different UUID returns false with
        // no message.
        val drmConfig = offlineContent.sourceConfig.drmConfig?.takeIf { it.uuid == WidevineConfig.UUID } ?: return false

        val trackStateFile = createTrackStateFile(offlineContent.getContentDataFile())

        val contentData = trackStateFile.readTracks(*OfflineDownloaderFactory.handlers)
        val drmFile = createDrmLicenseFile(offlineContent.getDrmFile())
        val existingLicense = drmFile.read()

        // When nothing is downloaded, the license is deleted. The result is true only if a license
        // had been stored, so deleting a missing file reports no change.
        if (deleteKeyIfNoContentIsDownloaded && contentData!!.isEmpty()) {
            sourceInfoCallback.onMessage("Removing offline license")
            drmFile.delete()
            return existingLicense != null
        }

        // Lazy, so the download cache is created only on paths that fetch a license; the delete
        // and skip paths never open it.
        val cache = lazy { DownloadCacheProvider.getOrCreateCache(offlineContent.getDataFile(), context) }

        // A missing or zero-length license is fetched directly without a status query, and the
        // result depends on whether a DRM format was found.
        if (existingLicense == null || existingLicense.isEmpty()) {
            return writeDrmLicense(
                drmConfig,
                drmFile,
                streamKeys,
                createDataSourceFactory(cache.getCache(), offlineContent.resourceIdentifierCallback),
            )
        }

        // keyStatus may be null; getFirst and getSecond then return null, the comparison fails,
        // and the code goes on to renew or refetch.
        val keyStatus = DrmHelper.queryKeyStatus(existingLicense, drmConfig.licenseUrl, userAgent)
        // Both remaining durations being unlimited means the stored license needs no update
        val hasEnoughLicenseDuration = keyStatus.getFirst() == Long.MAX_VALUE && keyStatus.getSecond() == Long.MAX_VALUE
        if (hasEnoughLicenseDuration) {
            sourceInfoCallback.onMessage("Skip license update because of enough remaining license duration")
            return false
        }

        // Renewable licenses are restored in place; others are released and then downloaded again.
        if (drmConfig.isLicenseRenewable) {
            sourceInfoCallback.onMessage("Renew existing DRM license")
            DrmHelper.restoreOfflineLicense(existingLicense, drmConfig, userAgent, sourceWarningCallback)
        } else {
            // Only a DrmSessionException during release is caught. It is logged and reported as an
            // offline warning, and the refetch still runs; other exceptions leave updateLicense
            // and reach run's onError.
            try {
                sourceInfoCallback.onMessage("Release DRM license")
                DrmHelper.releaseLicense(existingLicense, drmConfig, userAgent, sourceWarningCallback)
            } catch (e: DrmSession.DrmSessionException) {
                logger.error(DrmHelper.RELEASE_FAILED_MESSAGE, e)
                offlineWarningCallback.reportOfflineWarning(
                    OfflineWarningCode.DrmLicenseReleaseFailed,
                    "${DrmHelper.RELEASE_FAILED_MESSAGE} Reason: ${e.message}",
                )
                e.printStackTrace()
            }

            sourceInfoCallback.onMessage("Refetch DRM license")
            writeDrmLicense(
                drmConfig,
                drmFile,
                streamKeys,
                createDataSourceFactory(cache.getCache(), offlineContent.resourceIdentifierCallback),
            )
        }

        // Both the renew branch and the refetch branch report true here.
        return true
    }

    /**
     * Returns false without touching the file when no Format with DRM data is found. Otherwise it
     * overwrites the file with the downloaded license.
     */
    private fun writeDrmLicense(
        drmConfig: DrmConfig,
        drmFile: DrmLicenseFile,
        streamKeys: List<OfflineTrackId>?,
        dataSourceFactory: DataSource.Factory,
    ): Boolean {
        // Only the first stream key selects the track; null or empty keys let each source type
        // pick its own default.
        val format = offlineContent.sourceConfig
            .getFormatForSource(streamKeys?.firstOrNull(), dataSourceFactory)
        if (format == null) {
            return false
        }

        drmFile.write(DrmHelper.downloadOfflineLicense(format, drmConfig, userAgent, sourceWarningCallback))
        return true
    }

    private fun Lazy<Cache?>.getCache(): Cache? = value

    /**
     * Source types other than HLS, DASH and Smooth give null, so no license is written for them.
     */
    private fun SourceConfig.getFormatForSource(
        streamKey: OfflineTrackId?,
        dataSourceFactory: DataSource.Factory,
    ): Format? =
        when (type) {
            SourceType.Hls -> getFormatFromDownloadHelper(streamKey, dataSourceFactory)
            SourceType.Dash -> loadDashManifest(dataSourceFactory).getFormatFromManifest(streamKey, dataSourceFactory)
            SourceType.Smooth -> loadSmoothManifest(dataSourceFactory).getSmoothDrmFormat()
            else -> null
        }

    /**
     * With no stream key, takes period 0 and its first video representation, or the first audio
     * one if there is no video; if neither exists, the result is null. DRM data is read from the
     * media through DashUtil and merged with the manifest format, and the manifest format alone is
     * used when that read yields nothing.
     */
    private fun DashManifest.getFormatFromManifest(
        streamKey: OfflineTrackId?,
        dataSourceFactory: DataSource.Factory,
    ): Format? {
        if (streamKey != null) {
            return getFormatForStreamKey(streamKey, dataSourceFactory)
        }
        val dataSource = dataSourceFactory.createDataSource()
        val period = getPeriod(0)
        // Prefer a video representation, fall back to audio
        var trackType = C.TRACK_TYPE_VIDEO
        var representation = DashUtil.getFirstRepresentation(period, trackType)
        if (representation == null) {
            trackType = C.TRACK_TYPE_AUDIO
            representation = DashUtil.getFirstRepresentation(period, trackType) ?: return null
        }
        val format = representation.format
        return DashUtil.loadFormatWithDrmInitData(dataSource, trackType, representation)
            ?.withManifestFormatInfo(format) ?: format
    }

    /**
     * Parses the manifest at the source URL through the given factory, so a cached copy can serve
     * the read; DashManifestParser reports through the warning callback.
     */
    private fun SourceConfig.loadDashManifest(dataSourceFactory: DataSource.Factory): DashManifest = ParsingLoadable.load(
        dataSourceFactory.createDataSource(),
        DashManifestParser(sourceWarningCallback),
        Uri.parse(url),
        C.DATA_TYPE_MANIFEST,
    )

    private fun SourceConfig.loadSmoothManifest(dataSourceFactory: DataSource.Factory): SsManifest = ParsingLoadable.load(
        dataSourceFactory.createDataSource(),
        SsManifestParser(),
        Uri.parse(url),
        C.DATA_TYPE_MANIFEST,
    )

    /**
     * Indexes period, adaptation set and representation from the key, so a key beyond the manifest
     * throws. The adaptation set's type tells DashUtil which track type to read.
     */
    private fun DashManifest.getFormatForStreamKey(
        streamKey: OfflineTrackId,
        dataSourceFactory: DataSource.Factory,
    ): Format {
        val streamInfo = this.getStreamInfo(streamKey)
        val format = streamInfo.format
        return DashUtil.loadFormatWithDrmInitData(
            dataSourceFactory.createDataSource(),
            this.getAdaptationSetType(streamKey),
            streamInfo,
        )?.withManifestFormatInfo(format) ?: format
    }

    /**
     * Waits for HLS preparation, passing 5.0 to waitForPrepared. If preparation does not finish, a
     * general source warning is sent and the null result makes writeDrmLicense return false.
     */
    private fun SourceConfig.getFormatFromDownloadHelper(
        streamKey: OfflineTrackId?,
        dataSourceFactory: DataSource.Factory,
    ): Format? =
        withDownloadHelper(streamKeys = streamKey?.let { listOf(it) }, dataSourceFactory = dataSourceFactory) { helper ->
            if (helper.waitForPrepared(5.0)) {
                helper.getDownloadHelper()?.getDownloadHelperFormat()
            } else {
                logger.error("Failed to fetch asset data for DRM download")
                sourceWarningCallback.onSourceWarning(SourceWarningCode.General, "Failed to fetch asset data for DRM download")
                null
            }
        }

    /**
     * use closes the helper after block returns, including for the return from inside use.
     * Chunkless preparation is turned off, so HLS preparation loads media chunks rather than only
     * the playlist when building track formats.
     */
    private fun <T> SourceConfig.withDownloadHelper(
        streamKeys: List<OfflineTrackId>?,
        dataSourceFactory: DataSource.Factory,
        block: (OffThreadDownloadHelper) -> T,
    ): T {
        val mediaItem = toMedia3MediaItem(streamKeys, PlayerConfig())
        val componentFactory = ComponentFactoryProvider.getComponentFactory()

        componentFactory.createOffThreadDownloadHelper().use { helper ->
            val mediaSourceFactory = HlsMediaSource.Factory(DefaultHlsDataSourceFactory(dataSourceFactory))
                .setAllowChunklessPreparation(false)
            val mediaSource = mediaSourceFactory.createMediaSource(mediaItem)
            helper.createAndPrepareDownloadHandler(mediaItem, mediaSource)
            return block(helper)
        }
    }

    /**
     * With a cache, reads are served from it first and go upstream over HTTP on a miss, and a
     * resource identifier callback supplies the cache keys through its mapping. Without a cache,
     * the HTTP factory is used alone.
     */
    private fun createDataSourceFactory(
        downloadCache: Cache?,
        resourceIdentifierCallback: ResourceIdentifierCallback?,
    ): DataSource.Factory {
        val upstreamFactory = HttpDataSourceFactory(userAgent, null, sourceWarningCallback)
        return if (downloadCache != null) {
            CacheDataSource.Factory()
                .setCache(downloadCache)
                .setUpstreamDataSourceFactory(upstreamFactory)
                .apply {
                    resourceIdentifierCallback?.let {
                        setCacheKeyFactory(it.resourceIdentifierMapper())
                    }
                }
        } else {
            upstreamFactory
        }
    }
}
