/*
 * Serializable by name; AdItem's parcel also stores a source's type by its name.
 */
package com.bitmovin.player.api.advertising

import kotlinx.serialization.Serializable

/**
 * Which client loads and plays an ad source.
 */
@Serializable
enum class AdSourceType {
    Ima,
    Progressive,
    Bitmovin,
    Unknown,
}
