/*
 * Builds the analytics collector for a player, always returning a BitmovinPlayerAnalyticsCollector
 * wrapping the given context, config and metadata.
 */
package com.bitmovin.player.analytics.collector

import android.content.Context
import com.bitmovin.analytics.api.AnalyticsConfig
import com.bitmovin.analytics.api.DefaultMetadata

internal fun createCollector(
    context: Context,
    config: AnalyticsConfig,
    defaultMetadata: DefaultMetadata,
): AnalyticsCollector {
    return BitmovinPlayerAnalyticsCollector(context, config, defaultMetadata)
}
