package com.bitmovin.player.analytics.collector

import com.bitmovin.analytics.api.SourceMetadata
import com.bitmovin.player.api.analytics.SourceAnalyticsApi
import com.bitmovin.player.api.source.Source
import com.bitmovin.player.core.internal.extensionPoint

/**
 * Never null, because the plugin is created on first access.
 */
val Source.sourceAnalyticsApi: SourceAnalyticsApi
    get() = sourceAnalyticsPlugin.asSourceAnalyticsApi()

/**
 * Always returns a plugin, creating one with empty metadata if none is attached.
 */
internal val Source.sourceAnalyticsPlugin: SourceAnalyticsPlugin
    get() {
        val plugin = extensionPoint.getPlugin(SourceAnalyticsPlugin::class)
        // Creating the plugin here registers it, so later lookups return this same instance
        // instead of creating another.
        return plugin ?: createSourcePlugin(SourceMetadata())
    }
