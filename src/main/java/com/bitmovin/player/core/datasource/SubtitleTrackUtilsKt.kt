package com.bitmovin.player.core.datasource

import android.net.Uri
import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.exoplayer.RendererCapabilities
import androidx.media3.exoplayer.source.SingleSampleMediaSource
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.core.exoplayer.PlayerEngine
import com.bitmovin.player.core.media.TimeFormatter

/**
 * Converts the given Bitmovin [SubtitleTrack] into a [MediaItem.SubtitleConfiguration] that is understood by
 * ExoPlayer, or returns null if no MIME type can be determined.
 */
internal fun toSubtitleFormat(track: SubtitleTrack): MediaItem.SubtitleConfiguration? {
    // An explicit MIME type wins; otherwise it is guessed from the URL.
    val mimeType = track.mimeType ?: TimeFormatter.getMimeTypeFromUrl(track.url)
    return mimeType?.let {
        MediaItem.SubtitleConfiguration.Builder(Uri.parse(track.url))
            .setId(track.id)
            .setMimeType(it)
            .setLanguage(track.language)
            .setLabel(track.label)
            .setSelectionFlags(
                when {
                    // Non-default tracks are still marked for automatic selection.
                    track.isDefault -> C.SELECTION_FLAG_DEFAULT
                    else -> C.SELECTION_FLAG_AUTOSELECT
                }
            )
            .setRoleFlags(
                when {
                    // Forced tracks get role flag 1048576 instead of the subtitle role.
                    track.isForced -> 1048576
                    else -> C.ROLE_FLAG_SUBTITLE
                }
            )
            .build()
    }
}

/**
 * True if any text renderer reports at least handled support for the format.
 */
internal fun PlayerEngine.hasTextRendererSupporting(format: Format): Boolean {
    for (i in 0 until rendererCount) {
        if (getRendererType(i) == C.TRACK_TYPE_TEXT) {
            // Lower support levels, such as unsupported subtype or type, count as not supported.
            if (RendererCapabilities.getFormatSupport(renderers[i].supportsFormat(format)) >= C.FORMAT_HANDLED) {
                return true
            }
        }
    }

    return false
}

/**
 * The format of the subtitle that a [SingleSampleMediaSource] plays, built from its subtitle
 * configuration the way the source builds it. The library's own subtitle source (its own ExoPlayer
 * build) exposed it; media3's source, which plays subtitles here, keeps it private.
 */
internal val SingleSampleMediaSource.subtitleFormat: Format
    get() {
        val subtitle = mediaItem.localConfiguration!!.subtitleConfigurations.first()
        return Format.Builder()
            .setSampleMimeType(subtitle.mimeType ?: MimeTypes.TEXT_UNKNOWN)
            .setLanguage(subtitle.language)
            .setSelectionFlags(subtitle.selectionFlags)
            .setRoleFlags(subtitle.roleFlags)
            .setLabel(subtitle.label)
            .setId(subtitle.id)
            .build()
    }
