package com.bitmovin.player.analytics.collector

import com.bitmovin.player.api.Player
import com.bitmovin.player.api.analytics.AnalyticsApi
import com.bitmovin.player.core.internal.extensionPoint

/**
 * The analytics API.
 *
 * Will be `null` if no analytics plugin is attached to the player.
 */
val Player.playerAnalyticsApi: AnalyticsApi?
    get() = playerAnalyticsPlugin?.getAnalyticsApi()

/**
 * The analytics plugin.
 *
 * Will be `null` if no analytics plugin is attached to the player.
 */
internal val Player.playerAnalyticsPlugin: PlayerAnalyticsPlugin?
    get() = extensionPoint.getPlugin(PlayerAnalyticsPlugin::class)
