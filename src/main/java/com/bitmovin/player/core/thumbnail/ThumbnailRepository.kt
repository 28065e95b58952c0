/*
 * Holds thumbnail tracks, answers lookups for a time and a wanted resolution, and can be cleared.
 */
package com.bitmovin.player.core.thumbnail

import com.bitmovin.player.api.media.thumbnail.Thumbnail
import com.bitmovin.player.core.media.Resolution

internal interface ThumbnailRepository {
    fun getThumbnail(time: Double, resolution: Resolution): Thumbnail?
    fun setTracks(tracks: List<ThumbnailTrack>)
    fun clear()
}
