package com.bitmovin.player.api.ui

/**
 * Configures a player view: its user interface, whether the first frame is hidden and how the
 * video is scaled.
 */
data class PlayerViewConfig(
    val uiConfig: UiConfig = UiConfig.WebUi(),
    val hideFirstFrame: Boolean = false,
    val scalingMode: ScalingMode = ScalingMode.Fit,
)
