package com.bitmovin.player.api.ui

/**
 * How the video fills the player view.
 */
enum class ScalingMode {
    /** The whole video is visible; bars fill what is left. */
    Fit,

    /** The video is stretched to the view's size. */
    Stretch,

    /** The video fills the view; what does not fit is cut off. */
    Zoom,
}
