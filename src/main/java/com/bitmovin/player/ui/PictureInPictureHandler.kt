/*
 * Two contracts that the player view calls into, one for picture-in-picture and one for
 * fullscreen.
 */
package com.bitmovin.player.ui

/**
 * Takes the player view into and out of picture-in-picture mode.
 */
interface PictureInPictureHandler {
    val isPictureInPictureAvailable: Boolean
    val isPictureInPicture: Boolean

    fun enterPictureInPicture()

    fun exitPictureInPicture()
}

/**
 * Takes the player view into and out of fullscreen mode.
 */
interface FullscreenHandler {
    val isFullscreen: Boolean

    fun onFullscreenRequested()

    fun onFullscreenExitRequested()

    /**
     * The lifecycle hooks do nothing by default, so implementations override only the ones they
     * need.
     */
    fun onResume() = Unit

    fun onPause() = Unit

    fun onDestroy() = Unit
}
