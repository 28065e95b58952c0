package com.bitmovin.player.api.advertising.bitmovin

import com.bitmovin.player.api.advertising.vast.macro.VastMacroValueProvider

/**
 * Settings of the player's own ad client.
 */
data class BitmovinConfig(val macro: BitmovinMacroConfig = BitmovinMacroConfig())

/**
 * Where the values of VAST macros come from; without a provider each macro keeps its own value.
 */
data class BitmovinMacroConfig(val macroValueProvider: VastMacroValueProvider? = null)
