/*
 * Fields shared by audio and video qualities; label and codec are nullable.
 */
package com.bitmovin.player.api.media

/**
 * A quality that the player can play: an audio or a video quality.
 */
interface Quality {
    val id: String
    val label: String?
    val bitrate: Int
    val codec: String?
}
