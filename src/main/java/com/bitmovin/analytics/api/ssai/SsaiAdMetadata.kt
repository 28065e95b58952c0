package com.bitmovin.analytics.api.ssai

import com.bitmovin.analytics.api.CustomData

/**
 * Metadata for an SSAI ad.
 *
 * @param adId the id of the ad
 * @param adSystem the ad system
 * @param customData Optional Custom Data to be attach to the ad
 */
data class SsaiAdMetadata(
    val adId: String? = null,
    val adSystem: String? = null,
    val customData: CustomData? = null
)
