package com.bitmovin.player.api

import android.content.Context
import com.bitmovin.player.analytics.collector.createCollector
import com.bitmovin.player.analytics.collector.createPlayerPlugin
import com.bitmovin.player.api.analytics.AnalyticsPlayerConfig
import com.bitmovin.player.core.player.createPlayer

/**
 * Creates a player for the [playerConfig]. With analytics enabled, the player gets an analytics
 * plugin that reports to a collector made from the analytics config and its default metadata.
 */
fun Player(
    context: Context,
    playerConfig: PlayerConfig = PlayerConfig(),
    analyticsConfig: AnalyticsPlayerConfig = AnalyticsPlayerConfig.Disabled,
): Player {
    val player = createPlayer(context, playerConfig)
    if (analyticsConfig is AnalyticsPlayerConfig.Enabled) {
        player.createPlayerPlugin(
            createCollector(context, analyticsConfig.analyticsConfig, analyticsConfig.defaultMetadata),
        )
    }
    return player
}
