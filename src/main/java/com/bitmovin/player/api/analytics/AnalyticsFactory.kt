package com.bitmovin.player.api.analytics

import com.bitmovin.analytics.api.SourceMetadata
import com.bitmovin.player.api.source.Source
import com.bitmovin.player.api.source.SourceConfig

/**
 * Creates a source for the [sourceConfig] that reports to analytics with the [sourceMetadata].
 */
fun Source.Companion.create(sourceConfig: SourceConfig, sourceMetadata: SourceMetadata): Source =
    Source(sourceConfig, AnalyticsSourceConfig.Enabled(sourceMetadata))
