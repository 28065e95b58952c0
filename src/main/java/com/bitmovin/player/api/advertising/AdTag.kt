/*
 * Both AdTag and AdTagType are serializable. A tag built without a type gets Unknown.
 */
package com.bitmovin.player.api.advertising

import kotlinx.serialization.Serializable

/**
 * An ad tag URL and what kind of document it answers with.
 */
@Serializable
data class AdTag(val url: String, val type: AdTagType = AdTagType.Unknown)

@Serializable
enum class AdTagType {
    Vast,
    Vmap,
    Unknown,
}
