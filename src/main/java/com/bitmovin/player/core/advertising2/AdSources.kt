/*
 * Builds a player Source from an ad's media file URL and lets coroutine code await an AdPlayer's
 * callback-based playAd.
 */
package com.bitmovin.player.core.advertising2

import com.bitmovin.player.api.advertising.Ad
import com.bitmovin.player.api.source.Source
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.api.source.SourceType
import com.bitmovin.player.core.ads.LinearAd2
import com.bitmovin.player.core.media.ManifestMimeType
import com.bitmovin.player.core.media.ManifestMimeType.VideoMimeType
import com.bitmovin.player.core.playback.create
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

fun Ad.toSource(): Source? {
    return resolveSource()
}

private fun Ad.resolveSource(): Source? {
    val mediaFileUrl = mediaFileUrl ?: return null
    // Known manifest MIME types map to their streaming type and the listed video types to
    // Progressive; any other or missing MIME type yields null.
    val sourceType = when (data?.mimeType) {
        ManifestMimeType.Dash.mimeType -> SourceType.Dash
        ManifestMimeType.Hls.mimeType -> SourceType.Hls
        ManifestMimeType.SmoothStreaming.mimeType -> SourceType.Smooth

        VideoMimeType.H263.mimeType,
        VideoMimeType.Mp4.mimeType,
        VideoMimeType.WebM.mimeType,
        -> SourceType.Progressive

        else -> null
    }

    val sourceConfig =
        if (sourceType == null) {
            // With no known MIME type the URL decides; if fromUrl rejects it with
            // IllegalArgumentException, Progressive is assumed.
            try {
                SourceConfig.fromUrl(mediaFileUrl)
            } catch (e: IllegalArgumentException) {
                SourceConfig(mediaFileUrl, SourceType.Progressive)
            }
        } else {
            SourceConfig(mediaFileUrl, sourceType)
        }

    return sourceConfig.create()
}

internal suspend fun AdPlayer.playAdAwait(ad: LinearAd2): PlaybackResult {
    // playAd's callback must be called exactly once: a second resume throws.
    return suspendCoroutine { continuation ->
        playAd(ad) { playbackResult ->
            continuation.resume(playbackResult)
        }
    }
}
