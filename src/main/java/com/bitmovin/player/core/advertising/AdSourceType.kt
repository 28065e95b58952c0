package com.bitmovin.player.core.advertising

/**
 * Keys that choose the loader and player for an item.
 */
internal enum class AdSourceType {
    Bitmovin,
    Ima,
    Progressive,
}

/**
 * The name under which the ad components refer to [AdSourceType].
 */
internal typealias AdSourceType2 = AdSourceType
