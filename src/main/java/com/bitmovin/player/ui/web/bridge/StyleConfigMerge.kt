package com.bitmovin.player.ui.web.bridge

import com.bitmovin.player.api.ui.PlayerViewConfig
import com.bitmovin.player.api.ui.StyleConfig
import com.bitmovin.player.api.ui.UiConfig

/**
 * Baseline for telling "left at default" from "set by the caller". A value that was explicitly set
 * but equals the default is still overridden by the style config.
 */
private val defaultPlayerViewConfig = PlayerViewConfig()

/**
 * Merges the given [styleConfig] into this [PlayerViewConfig].
 *
 * For `hideFirstFrame` and `scalingMode`, the values from [styleConfig] are used only if the values in this
 * [PlayerViewConfig] are the defaults.
 *
 * For `uiConfig`, [styleConfig] is only applied if the config is also a [UiConfig.WebUi]. For [UiConfig.WebUi],
 * the values from [styleConfig] are used only if the values in this [PlayerViewConfig] are the defaults.
 * If [styleConfig]'s `isUiEnabled` is `false`, the UI is disabled regardless of this [PlayerViewConfig]'s ui
 * configuration.
 */
internal fun PlayerViewConfig.applyStyleConfig(styleConfig: StyleConfig?): PlayerViewConfig = styleConfig?.let {
    // Returns a copy and leaves the receiver unchanged. A null styleConfig returns the receiver
    // itself.
    copy(
        uiConfig = mergeUiConfig(uiConfig, styleConfig),
        hideFirstFrame = if (hideFirstFrame == defaultPlayerViewConfig.hideFirstFrame) {
            styleConfig.isHideFirstFrame
        } else {
            hideFirstFrame
        },
        scalingMode = if (scalingMode == defaultPlayerViewConfig.scalingMode) {
            styleConfig.scalingMode
        } else {
            scalingMode
        },
    )
} ?: this

private fun mergeWebUiConfig(
    uiConfig: UiConfig,
    styleConfig: StyleConfig,
    defaultUiConfig: UiConfig.WebUi,
): UiConfig = when (uiConfig) {
    // A disabled UI stays disabled, and the style's CSS and JS locations are ignored.
    UiConfig.Disabled -> uiConfig
    is UiConfig.WebUi -> uiConfig.copy(
        // Apply the values from the styleConfig only if the uiConfig value is the default.
        cssLocation = if (uiConfig.cssLocation == defaultUiConfig.cssLocation) styleConfig.playerUiCss
        else uiConfig.cssLocation,
        supplementalCssLocation = if (uiConfig.supplementalCssLocation == defaultUiConfig.supplementalCssLocation) styleConfig.supplementalPlayerUiCss
        else uiConfig.supplementalCssLocation,
        jsLocation = if (uiConfig.jsLocation == defaultUiConfig.jsLocation) styleConfig.playerUiJs
        else uiConfig.jsLocation,
    )
}

private fun mergeUiConfig(
    uiConfig: UiConfig,
    styleConfig: StyleConfig,
): UiConfig {
    // disabled takes precedence
    if (!styleConfig.isUiEnabled) {
        return UiConfig.Disabled
    }
    // The branch follows the default's type, not the given uiConfig's type. Merging into a WebUi
    // only happens through mergeWebUiConfig.
    return when (val defaultUiConfig = defaultPlayerViewConfig.uiConfig) {
        UiConfig.Disabled -> {
            // if the default is disabled then keep the given [uiConfig] unchanged
            uiConfig
        }

        is UiConfig.WebUi -> {
            mergeWebUiConfig(uiConfig, styleConfig, defaultUiConfig)
        }
    }
}
