/*
 * Builds a Source from its config and attaches an analytics plugin only when analyticsSourceConfig
 * is Enabled, which is the default; the function is named like the interface, so calls read like a
 * constructor.
 */
package com.bitmovin.player.api.source

import com.bitmovin.player.analytics.collector.createSourcePlugin
import com.bitmovin.player.api.analytics.AnalyticsSourceConfig
import com.bitmovin.player.core.playback.create

/**
 * Creates a source for the [sourceConfig], not yet attached to a player. With analytics enabled,
 * the source gets an analytics plugin with the given source metadata.
 */
fun Source(
    sourceConfig: SourceConfig,
    analyticsSourceConfig: AnalyticsSourceConfig = AnalyticsSourceConfig.Enabled(),
): Source {
    val source = sourceConfig.create()
    // Any other AnalyticsSourceConfig skips the plugin.
    if (analyticsSourceConfig is AnalyticsSourceConfig.Enabled) {
        source.createSourcePlugin(analyticsSourceConfig.sourceMetadata)
    }
    return source
}
