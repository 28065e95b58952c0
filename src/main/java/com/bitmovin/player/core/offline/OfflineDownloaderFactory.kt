package com.bitmovin.player.core.offline

import android.content.Context
import com.bitmovin.player.api.source.SourceType
import com.bitmovin.player.core.codec.ProgressiveTrackType
import com.bitmovin.player.core.codec.ThumbnailTrackType
import com.bitmovin.player.core.codec.TrackSerializable
import com.bitmovin.player.core.errors.SourceWarningCallback
import com.bitmovin.player.core.media.ManifestMimeType
import com.bitmovin.player.core.offline2.OfflineController
import com.bitmovin.player.core.offline2.OfflineDownloadHandler
import com.bitmovin.player.core.streamkey.DashStreamKey
import com.bitmovin.player.core.streamkey.HlsStreamKey
import com.bitmovin.player.core.streamkey.SmoothStreamKey
import com.bitmovin.player.offline.OfflineContent

/**
 * This factory creates an offline downloader based on the source type of an [OfflineContent] instance, (e.g.
 *  [OfflineDownloadHandler] for HLS).
 */
internal object OfflineDownloaderFactory {

    /**
     * Type deserializers for persisted stream and track keys.
     */
    @JvmField
    val handlers: Array<TrackSerializable.TypeDeserializer> = arrayOf(
        DashStreamKey.PARSER,
        HlsStreamKey.PARSER,
        SmoothStreamKey.PARSER,
        ProgressiveTrackType.DESCRIPTOR,
        ThumbnailTrackType.DESCRIPTOR,
    )

    /**
     * Creates an offline downloader based on the source type of [offlineContent].
     *
     * @return An [OfflineController] instance that can be used to download the source.
     */
    @JvmStatic
    @Suppress("ThrowExpression")
    fun createDownloader(
        offlineContent: OfflineContent,
        userAgent: String,
        context: Context,
        warningCallback: SourceWarningCallback,
    ): OfflineController = when (offlineContent.sourceConfig.type) {
        // DASH, HLS and Smooth share one handler type, which differs only in the manifest MIME
        // type passed in.
        SourceType.Dash -> OfflineDownloadHandler(
            offlineContent,
            userAgent,
            context,
            ManifestMimeType.Dash,
            warningCallback,
        )
        SourceType.Hls -> OfflineDownloadHandler(
            offlineContent,
            userAgent,
            context,
            ManifestMimeType.Hls,
            warningCallback,
        )
        SourceType.Smooth -> OfflineDownloadHandler(
            offlineContent,
            userAgent,
            context,
            ManifestMimeType.SmoothStreaming,
            warningCallback,
        )
        // Progressive sources use the separate handler in the offline3 package, which takes no
        // manifest type.
        SourceType.Progressive -> com.bitmovin.player.core.offline3.OfflineDownloadHandler(
            offlineContent,
            userAgent,
            context,
            warningCallback,
        )
    }
}
