package com.bitmovin.player.api.ui

/**
 * The look of the player's own user interface: whether it is shown, where its stylesheets and
 * script are, whether the first frame is hidden and how the video is scaled.
 */
data class StyleConfig(
    var isUiEnabled: Boolean = true,
    var playerUiCss: String = "file:///android_asset/bitmovinplayer-ui.css",
    var supplementalPlayerUiCss: String? = null,
    var playerUiJs: String = "file:///android_asset/bitmovinplayer-ui.js",
    var isHideFirstFrame: Boolean = false,
    var scalingMode: ScalingMode = ScalingMode.Fit,
)
