/*
 * Describes a thumbnail track; label and isDefault are fixed to null and false, and id defaults to
 * a random UUID.
 */
package com.bitmovin.player.api.media.thumbnail

import com.bitmovin.player.api.media.Track
import com.bitmovin.player.api.media.TrackType
import java.util.UUID

/**
 * A track of thumbnails, read from the WebVTT file at [url].
 */
open class ThumbnailTrack(
    override val url: String? = null,
    override val id: String = UUID.randomUUID().toString(),
) : Track {
    override val type: TrackType get() = TrackType.Thumbnail
    override val label: String? get() = null
    override val isDefault: Boolean get() = false

    /**
     * The javaClass check keeps a subclass instance from equalling a plain ThumbnailTrack that has
     * the same url and id.
     */
    override fun equals(other: Any?): Boolean =
        other is ThumbnailTrack && other.javaClass == javaClass && other.url == url && other.id == id

    override fun hashCode(): Int = 31 * (url?.hashCode() ?: 0) + id.hashCode()
}
