/*
 * Fun interface turning fetched bytes and their URI into thumbnails.
 */
package com.bitmovin.player.core.servicefactory

import com.bitmovin.player.api.media.thumbnail.Thumbnail

internal fun interface ThumbnailDecoder {
    fun decode(byteArray: ByteArray, uri: String): List<Thumbnail>
}
