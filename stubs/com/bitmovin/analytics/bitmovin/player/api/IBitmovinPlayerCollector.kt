// Stands in for the player collector interface of the analytics SDK (not served by any registry);
// Factory.create makes the stand-in collector, which sends no samples.
package com.bitmovin.analytics.bitmovin.player.api

import android.content.Context
import com.bitmovin.analytics.api.AnalyticsConfig
import com.bitmovin.analytics.api.CustomData
import com.bitmovin.analytics.api.DefaultMetadata
import com.bitmovin.analytics.api.SourceMetadata
import com.bitmovin.analytics.api.ssai.SsaiApi
import com.bitmovin.player.api.Player
import com.bitmovin.player.api.source.Source

interface IBitmovinPlayerCollector {
    val impressionId: String
    val userId: String
    val ssai: SsaiApi

    fun attachPlayer(player: Player)

    fun detachPlayer()

    fun sendCustomDataEvent(customData: CustomData)

    fun setCustomData(source: Source, customData: CustomData)

    fun setSourceMetadata(source: Source, sourceMetadata: SourceMetadata)

    object Factory {
        @JvmStatic
        fun create(
            context: Context,
            config: AnalyticsConfig,
            defaultMetadata: DefaultMetadata = DefaultMetadata(),
        ): IBitmovinPlayerCollector = PlayerCollector(context, config, defaultMetadata)
    }
}
