package com.bitmovin.player.core.advertising2

import com.bitmovin.player.api.advertising.vast.macro.VastMacroValueProvider

/**
 * The VAST macro settings of the player: the app's provider of macro values, if it set one.
 */
data class VastMacroConfig(
    val macroValueProvider: VastMacroValueProvider?,
)
