/*
 * Reports and switches fullscreen and picture-in-picture; isPictureInPictureAvailable is kept
 * separate, so callers can check it before entering.
 */
package com.bitmovin.player.api.ui

/**
 * The calls of a player view that its user interface uses: fullscreen and picture-in-picture.
 */
interface UserInterfaceApi {
    val isFullscreen: Boolean
    val isPictureInPicture: Boolean
    val isPictureInPictureAvailable: Boolean

    fun enterFullscreen()
    fun exitFullscreen()
    fun enterPictureInPicture()
    fun exitPictureInPicture()
}
