package com.bitmovin.player.core.playback

internal interface PlaybackLifecycleListener {
    /**
     * Will be called when the playback is prepared.
     */
    fun onPrepared()

    /**
     * Will be called when the playback is released.
     */
    fun onReleased()

    /**
     * Will be called when playback fails with an error.
     */
    fun onError()
}
