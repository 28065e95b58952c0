package com.bitmovin.player.api.analytics

import com.bitmovin.analytics.api.AnalyticsConfig
import com.bitmovin.analytics.api.CustomData
import com.bitmovin.analytics.api.DefaultMetadata
import com.bitmovin.analytics.api.SourceMetadata
import com.bitmovin.analytics.api.ssai.SsaiApi

/**
 * The analytics calls of a player that has an analytics collector.
 */
interface AnalyticsApi {
    fun getImpressionId(): String

    fun getUserId(): String

    fun getSsai(): SsaiApi

    fun sendCustomDataEvent(customData: CustomData)
}

/**
 * The analytics metadata of a source.
 */
interface SourceAnalyticsApi {
    val metadata: SourceMetadata
    var customData: CustomData
}

/**
 * Whether a player reports to analytics, and with which configuration.
 */
sealed class AnalyticsPlayerConfig {
    data class Enabled(
        val analyticsConfig: AnalyticsConfig,
        val defaultMetadata: DefaultMetadata = DefaultMetadata(),
    ) : AnalyticsPlayerConfig()

    object Disabled : AnalyticsPlayerConfig()
}

/**
 * Whether a source reports to analytics, and with which metadata.
 */
sealed class AnalyticsSourceConfig {
    data class Enabled(val sourceMetadata: SourceMetadata = SourceMetadata()) : AnalyticsSourceConfig()

    object Disabled : AnalyticsSourceConfig()
}
