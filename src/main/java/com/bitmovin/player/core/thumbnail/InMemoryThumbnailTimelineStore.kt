/*
 * Keeps thumbnail tracks in memory and answers lookups by choosing the track for a resolution,
 * then the thumbnail at a time.
 */
package com.bitmovin.player.core.thumbnail

import com.bitmovin.player.api.media.thumbnail.Thumbnail
import com.bitmovin.player.core.media.Resolution

internal class InMemoryThumbnailTimelineStore : ThumbnailRepository {
    private var tracks: List<ThumbnailTrack> = emptyList()

    override fun setTracks(tracks: List<ThumbnailTrack>) {
        // New tracks go ahead of existing ones instead of replacing them; only clear empties the
        // list.
        this.tracks = tracks + this.tracks
    }

    override fun clear() {
        tracks = emptyList()
    }

    override fun getThumbnail(
        time: Double,
        resolution: Resolution,
    ): Thumbnail? {
        if (tracks.isEmpty()) return null
        return tracks.getTrackForResolution(resolution).getThumbnailAt(time)
    }
}
