package com.bitmovin.player.core.internal

import android.net.Uri
import com.bitmovin.player.api.media.thumbnail.Thumbnail

/**
 * Helpers for thumbnails whose image moved, for example to a local file.
 */
internal object ThumbnailHelper {
    /**
     * The same thumbnail, with its image read from the given URI.
     */
    @JvmStatic
    fun generateThumbnailWithNewUri(thumbnail: Thumbnail, uri: Uri): Thumbnail = thumbnail.copy(uri = uri)
}
