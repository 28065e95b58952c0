/*
 * Reports the buffered duration and playback position of the audio and video tracks for a given
 * source id, read from the passed ExoPlayerInfo.
 */
package com.bitmovin.player.core.buffer

internal interface ExoPlayerBufferInfoProvider {

    /**
     * Every getter returns a nullable Double, so callers must handle a missing value.
     */
    fun getAudioBufferedDuration(
        activeSourceId: String,
        exoPlayerInfo: ExoPlayerInfo,
    ): Double?

    fun getVideoBufferedDuration(
        activeSourceId: String,
        exoPlayerInfo: ExoPlayerInfo,
    ): Double?

    fun getAudioPlaybackPosition(
        activeSourceId: String,
        exoPlayerInfo: ExoPlayerInfo,
    ): Double?

    fun getVideoPlaybackPosition(
        activeSourceId: String,
        exoPlayerInfo: ExoPlayerInfo,
    ): Double?
}
