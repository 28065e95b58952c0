/*
 * Sets tracks and qualities by id, and only the subtitle id may be null.
 */
package com.bitmovin.player.core.factory

internal interface TrackSelectionSetter {
    fun setAudioQuality(id: String)
    fun setAudioTrack(id: String)
    fun setSubtitleTrack(id: String?)
    fun setVideoQuality(id: String)
}
