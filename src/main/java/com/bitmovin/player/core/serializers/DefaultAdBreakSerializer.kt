/*
 * Binds the AdBreakSerializer base to DefaultAdBreak by passing its class.
 */
package com.bitmovin.player.core.serializers

import com.bitmovin.player.core.ads.DefaultAdBreak

internal object DefaultAdBreakSerializer : AdBreakSerializer<DefaultAdBreak>(
    DefaultAdBreak::class,
)
