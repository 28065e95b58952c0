package com.bitmovin.player.api.ui

/**
 * Which user interface a player view shows.
 */
sealed class UiConfig {
    /** No user interface. */
    object Disabled : UiConfig()

    /** The web user interface, loaded from the given stylesheets and script. */
    data class WebUi(
        val cssLocation: String = "file:///android_asset/bitmovinplayer-ui.css",
        val supplementalCssLocation: String? = null,
        val jsLocation: String = "file:///android_asset/bitmovinplayer-ui.js",
        val playbackSpeedSelectionEnabled: Boolean = true,
        val forceSubtitlesIntoViewContainer: Boolean = false,
    ) : UiConfig()
}
