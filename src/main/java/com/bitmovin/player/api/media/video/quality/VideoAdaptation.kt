/*
 * One call per choice: the hook gets the suggested quality id and must return an id, since the
 * return type is not nullable.
 */
package com.bitmovin.player.api.media.video.quality

/**
 * Picks the video quality that the player downloads next: gets the quality id that the player
 * suggests and returns the id to use instead.
 */
fun interface VideoAdaptation {
    fun onVideoAdaptation(data: VideoAdaptationData): String
}

/**
 * What the player suggests: the id of the video quality it would choose.
 */
data class VideoAdaptationData(val suggested: String)
