/*
 * Outcome of producing thumbnails: the thumbnail list on success, or a source warning on failure.
 */
package com.bitmovin.player.core.thumbnail2

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.thumbnail.Thumbnail

internal sealed class ThumbnailResult {

    data class Failure(val warning: SourceEvent.Warning) : ThumbnailResult()

    data class Success(val thumbnails: List<Thumbnail>) : ThumbnailResult()

}
