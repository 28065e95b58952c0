/*
 * Loads a WebVTT thumbnail playlist by URL and decodes it into one single-quality thumbnail track.
 * A loader failure forwards the loader's own warning. A decode failure of type IOException or
 * IllegalArgumentException is classified by reportParseError. Both cases return an empty list
 * instead of throwing.
 */
package com.bitmovin.player.core.servicefactory

import androidx.media3.common.ParserException
import androidx.media3.extractor.text.SubtitleDecoderException
import com.bitmovin.player.api.deficiency.SourceWarningCode
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.core.errors.SourceEventReporter
import com.bitmovin.player.core.thumbnail.ThumbnailLoaderResult
import com.bitmovin.player.core.thumbnail.ThumbnailManifestLoader
import com.bitmovin.player.core.thumbnail.ThumbnailPlaylist
import com.bitmovin.player.core.thumbnail.ThumbnailTrack
import java.io.IOException

internal class WebVttThumbnailTrackParser(
    private val loader: ThumbnailManifestLoader,
    private val webVttThumbnailParser: ThumbnailDecoder,
    private val deficiencyService: SourceEventReporter,
) {
    private fun reportParseError(e: Exception) {
        val errorCause = e.cause

        // The check looks at the cause, not the exception itself. A decoder error wrapped by
        // WebVttThumbnailDecoder reports UnsupportedCodecOrFormat. Any other cause, including
        // none, reports ThumbnailLoadingFailed.
        val warning = if (errorCause is SubtitleDecoderException || errorCause is ParserException) {
            logger.warn("Could not parse thumbnail track", e)
            SourceEvent.Warning(
                SourceWarningCode.UnsupportedCodecOrFormat,
                "Could not parse thumbnail track: $errorCause",
            )
        } else {
            logger.warn("Could not load thumbnail track", e)
            SourceEvent.Warning(
                SourceWarningCode.ThumbnailLoadingFailed,
                "Could not load thumbnail track",
            )
        }

        deficiencyService.reportSourceWarningEvent(warning)
    }

    suspend fun parse(thumbnailSource: ThumbnailPlaylist.WebVtt): List<ThumbnailTrack> {
        return when (val result = loader.loadManifest(thumbnailSource.url)) {
            is ThumbnailLoaderResult.Success -> {
                try {
                    val thumbnails = webVttThumbnailParser.decode(result.data, thumbnailSource.url)
                    // The whole playlist becomes exactly one track, even when no thumbnails were
                    // decoded.
                    listOf(ThumbnailTrack.SingleQualityThumbnailTrack(thumbnails))
                } catch (e: IOException) {
                    reportParseError(e)
                    emptyList()
                } catch (e: IllegalArgumentException) {
                    reportParseError(e)
                    emptyList()
                }
            }
            is ThumbnailLoaderResult.Failure -> {
                deficiencyService.reportSourceWarningEvent(result.warning)
                emptyList()
            }
        }
    }
}
