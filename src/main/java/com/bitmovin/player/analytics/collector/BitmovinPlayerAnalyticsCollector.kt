/*
 * Adapts the analytics library's player collector to the AnalyticsCollector interface. Most calls
 * are forwarded unchanged, while setPlayer remembers the attached player so that attach and detach
 * reach the library only when the player actually changes.
 */
package com.bitmovin.player.analytics.collector

import android.content.Context
import com.bitmovin.analytics.api.AnalyticsConfig
import com.bitmovin.analytics.api.CustomData
import com.bitmovin.analytics.api.DefaultMetadata
import com.bitmovin.analytics.api.SourceMetadata
import com.bitmovin.analytics.api.ssai.SsaiApi
import com.bitmovin.analytics.bitmovin.player.api.IBitmovinPlayerCollector
import com.bitmovin.player.api.Player
import com.bitmovin.player.api.source.Source

internal class BitmovinPlayerAnalyticsCollector(
    context: Context,
    config: AnalyticsConfig,
    defaultMetadata: DefaultMetadata,
) : AnalyticsCollector {
    private val collector: IBitmovinPlayerCollector = IBitmovinPlayerCollector.Factory.create(
        context,
        config,
        defaultMetadata,
    )
    private var player: Player? = null

    override fun setPlayer(player: Player?) {
        // Repeated calls with the same player, including null twice, are ignored, so callers may
        // call this on every event without re-attaching.
        if (player == this.player) {
            return
        }
        if (player != null) {
            collector.attachPlayer(player)
        } else {
            collector.detachPlayer()
        }
        // Stored only after the library call, so an attach or detach that throws leaves the
        // previous player recorded.
        this.player = player
    }

    override fun getImpressionId(): String = collector.impressionId

    override fun getSsai(): SsaiApi = collector.ssai

    override fun getUserId(): String = collector.userId

    override fun sendCustomDataEvent(customData: CustomData) = collector.sendCustomDataEvent(customData)

    override fun setCustomData(source: Source, customData: CustomData) {
        collector.setCustomData(source, customData)
    }

    override fun setSourceMetadata(source: Source, sourceMetadata: SourceMetadata) {
        collector.setSourceMetadata(source, sourceMetadata)
    }
}
