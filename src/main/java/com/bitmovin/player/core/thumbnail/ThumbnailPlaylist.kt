package com.bitmovin.player.core.thumbnail

import com.bitmovin.player.core.thumbnail2.ImageStreamInfo

/**
 * Types of thumbnail playlists.
 */
internal sealed class ThumbnailPlaylist {
    /**
     * WebVTT playlist
     */
    data class WebVtt(val url: String) : ThumbnailPlaylist()

    /**
     * Image media playlist
     */
    data class ImageMediaPlaylist(val baseUri: String, val playlists: List<ImageStreamInfo>) : ThumbnailPlaylist()
}
