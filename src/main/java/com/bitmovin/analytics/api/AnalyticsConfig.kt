package com.bitmovin.analytics.api

/**
 * Configures the analytics collector: its [licenseKey] and where it sends its samples.
 */
data class AnalyticsConfig(
    val licenseKey: String,
    val adTrackingDisabled: Boolean = false,
    val randomizeUserId: Boolean = false,
    val backendUrl: String = "https://analytics-ingress-global.bitmovin.com/",
)

/**
 * Metadata that the collector adds to every sample of a player.
 */
data class DefaultMetadata(
    val cdnProvider: String? = null,
    val customUserId: String? = null,
    val customData: CustomData = CustomData(),
)

/**
 * Metadata of a source: its title, video id, CDN provider, path, whether it is live, and custom
 * data.
 */
data class SourceMetadata(
    val title: String? = null,
    val videoId: String? = null,
    val cdnProvider: String? = null,
    val path: String? = null,
    val isLive: Boolean? = null,
    val customData: CustomData = CustomData(),
)

/**
 * Free fields that the application fills and the collector reports.
 */
data class CustomData(
    val customData1: String? = null,
    val customData2: String? = null,
    val customData3: String? = null,
    val customData4: String? = null,
    val customData5: String? = null,
    val customData6: String? = null,
    val customData7: String? = null,
    val customData8: String? = null,
    val customData9: String? = null,
    val customData10: String? = null,
    val experimentName: String? = null,
)
