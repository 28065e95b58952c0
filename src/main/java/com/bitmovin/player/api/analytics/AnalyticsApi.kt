/*
 * Gives the analytics entry points: a player-level interface reached through the player and a
 * source-level interface reached through the source's extension point plugin. Sealed configs turn
 * reporting on or off for each player and each source. Both `from` lookups return null, rather
 * than throw, when analytics is not set up.
 */
package com.bitmovin.player.api.analytics

import com.bitmovin.analytics.api.AnalyticsConfig
import com.bitmovin.analytics.api.CustomData
import com.bitmovin.analytics.api.DefaultMetadata
import com.bitmovin.analytics.api.SourceMetadata
import com.bitmovin.analytics.api.ssai.SsaiApi
import com.bitmovin.player.analytics.collector.SourceAnalyticsPlugin
import com.bitmovin.player.analytics.collector.playerAnalyticsApi
import com.bitmovin.player.api.Player
import com.bitmovin.player.api.source.Source
import com.bitmovin.player.core.internal.extensionPoint

/**
 * The analytics calls of a player that has an analytics collector.
 */
interface AnalyticsApi {
    fun getImpressionId(): String

    fun getUserId(): String

    fun getSsai(): SsaiApi

    fun sendCustomDataEvent(customData: CustomData)

    companion object {
        /**
         * The analytics API of [player], or null when no analytics collector is attached to it.
         */
        @JvmStatic
        fun from(player: Player): AnalyticsApi? = player.playerAnalyticsApi
    }
}

/**
 * The analytics metadata of a source.
 */
interface SourceAnalyticsApi {
    val metadata: SourceMetadata
    /**
     * Writable, unlike metadata, so the custom data of a source can be replaced after the source
     * is created.
     */
    var customData: CustomData

    companion object {
        /**
         * The analytics API of [source], or null when the source has no analytics plugin.
         */
        @JvmStatic
        fun from(source: Source): SourceAnalyticsApi? =
            source.extensionPoint.getPlugin(SourceAnalyticsPlugin::class)?.asSourceAnalyticsApi()
    }
}

/**
 * Whether a player reports to analytics, and with which configuration.
 */
sealed class AnalyticsPlayerConfig {
    /**
     * Only the analytics configuration is required; the default metadata starts as an empty
     * DefaultMetadata.
     */
    data class Enabled(
        val analyticsConfig: AnalyticsConfig,
        val defaultMetadata: DefaultMetadata = DefaultMetadata(),
    ) : AnalyticsPlayerConfig()

    /**
     * A singleton with no settings, so one instance stands for every disabled player.
     */
    object Disabled : AnalyticsPlayerConfig()
}

/**
 * Whether a source reports to analytics, and with which metadata.
 */
sealed class AnalyticsSourceConfig {
    data class Enabled(val sourceMetadata: SourceMetadata = SourceMetadata()) : AnalyticsSourceConfig()

    object Disabled : AnalyticsSourceConfig()
}
