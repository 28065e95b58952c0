/*
 * Creates the player and source analytics plugins and registers each on its owner's extension
 * point.
 */
package com.bitmovin.player.analytics.collector

import com.bitmovin.analytics.api.SourceMetadata
import com.bitmovin.player.api.Player
import com.bitmovin.player.api.source.Source
import com.bitmovin.player.core.internal.extensionPoint

internal fun Player.createPlayerPlugin(
    analyticsCollector: AnalyticsCollector,
): PlayerAnalyticsPlugin {
    val plugin = PlayerAnalyticsPlugin(this, analyticsCollector)
    extensionPoint.addPlugin(plugin)
    return plugin
}

internal fun Source.createSourcePlugin(
    sourceMetadata: SourceMetadata,
): SourceAnalyticsPlugin {
    val plugin = SourceAnalyticsPlugin(this, sourceMetadata, extensionPoint.eventEmitter)
    // Without this registration, each read of sourceAnalyticsPlugin would build a fresh plugin and
    // lose its collector and metadata.
    extensionPoint.addPlugin(plugin)
    return plugin
}
