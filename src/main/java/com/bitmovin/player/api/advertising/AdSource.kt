package com.bitmovin.player.api.advertising

/**
 * Where an ad comes from: the client [type], the ad [tag] URL and how many seconds the player
 * waits for a VAST answer.
 */
data class AdSource(
    val type: AdSourceType,
    val tag: String,
    val vastLoadTimeout: Double = 8.0,
)
