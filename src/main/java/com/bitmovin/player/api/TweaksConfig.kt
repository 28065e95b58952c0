package com.bitmovin.player.api

import androidx.media3.datasource.cache.Cache

/**
 * Settings for special cases and workarounds. Times are in seconds.
 */
data class TweaksConfig(
    var timeChangedInterval: Double = 0.2,
    var bandwidthEstimateWeightLimit: Int = 2000,
    var languagePropertyNormalization: Boolean = true,
    var localDynamicDashWindowUpdateInterval: Double? = null,
    var useFiletypeExtractorFallbackForHls: Boolean = false,
    var useDrmSessionForClearPeriods: Boolean = false,
    var useDrmSessionForClearSources: Boolean = false,
    var shouldApplyTtmlRegionWorkaround: Boolean = true,
    var devicesThatRequireSurfaceWorkaround: List<DeviceDescription> = listOf(),
    var enableImageMediaPlaylistThumbnailParsingForLive: Boolean = false,
    var enableExoPlayerDebugLogging: Boolean = false,
    var discardAdsWhileCasting: Boolean = false,
    var preferSoftwareDecodingForAds: Boolean = false,
    var preferSoftwareDecoding: Boolean = false,
    var allowChunklessPreparationForHls: Boolean = false,
    var enableFrameAboutToBeRenderedEvent: Boolean = false,
    var minForwardBufferLevelForQualityIncrease: Double? = null,
    /** A cache that downloaded media is also written to and read from; not serialized. */
    var exoPlayerCache: Cache? = null,
)
