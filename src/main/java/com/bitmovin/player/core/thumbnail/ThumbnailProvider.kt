/*
 * Disposable source of the thumbnail for a given playback time, or null.
 */
package com.bitmovin.player.core.thumbnail

import com.bitmovin.player.api.media.thumbnail.Thumbnail
import com.bitmovin.player.base.internal.Disposable

internal interface ThumbnailProvider : Disposable {
    fun getThumbnail(time: Double): Thumbnail?
}
