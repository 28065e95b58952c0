package com.bitmovin.player.ui.web.bridge

/**
 * Callback from the web UI instance to the Android wrapper.
 */
internal interface WebUiCallback {
    /**
     * Informs the wrapper that the UI is ready to receive events.
     */
    fun uiReady()

    /**
     * Indicates that the version check between the loaded web UI versions of `bitmovin-player-ui`
     * and `bitmovin-player-ui-android` has failed.
     */
    fun onUnsupportedUiVersionDetected()

    /**
     * Informs the wrapper about player's demanded width and height
     *
     * @param newWidth Desired width of the container
     * @param newHeight Desired height of the container
     */
    fun setUiSizes(newWidth: Double, newHeight: Double)
}
