package com.bitmovin.player.api.event.data

/**
 * What the player reported in an impression call.
 */
data class ImpressionData(
    val version: String,
    val domain: String,
    val key: String,
    val platform: String,
)
