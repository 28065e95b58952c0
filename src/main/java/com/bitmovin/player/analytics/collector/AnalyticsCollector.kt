/*
 * Extends AnalyticsApi with player attachment and per-source setters. The source argument tells
 * which source the custom data or metadata belongs to.
 */
package com.bitmovin.player.analytics.collector

import com.bitmovin.analytics.api.CustomData
import com.bitmovin.analytics.api.SourceMetadata
import com.bitmovin.player.api.Player
import com.bitmovin.player.api.analytics.AnalyticsApi
import com.bitmovin.player.api.source.Source

/**
 * The analytics collector that the player's and the sources' analytics plugins report to.
 */
internal interface AnalyticsCollector : AnalyticsApi {
    /**
     * Attaches the collector to [player], or detaches it with null.
     */
    fun setPlayer(player: Player?)

    fun setCustomData(source: Source, customData: CustomData)

    fun setSourceMetadata(source: Source, sourceMetadata: SourceMetadata)
}
