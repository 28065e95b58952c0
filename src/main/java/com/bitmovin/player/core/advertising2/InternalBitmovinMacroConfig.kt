/*
 * Holds an optional VAST macro value provider; null means none is supplied.
 */
package com.bitmovin.player.core.advertising2

import com.bitmovin.player.api.advertising.vast.macro.VastMacroValueProvider

data class InternalBitmovinMacroConfig(
    val macroValueProvider: VastMacroValueProvider?,
)
