package com.bitmovin.player.core.daterange

import androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist

/**
 * Extension function to easily filter date range tags from a playlist.
 */
private fun HlsMediaPlaylist.filterDateRangeTags(): List<String> {
    // Only full tag lines with this prefix are kept; other tags are dropped.
    return tags.filter { tag ->
        tag.startsWith("#EXT-X-DATERANGE")
    }
}

/**
 * Filtered again on every access, so the list reflects the playlist's current tags.
 */
internal val HlsMediaPlaylist.dateRangeTags: List<String>
    get() = filterDateRangeTags()
