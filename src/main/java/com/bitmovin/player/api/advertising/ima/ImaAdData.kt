/*
 * Extends the VAST ad data with wrapper details. The two wrapper lists are non-null, while the
 * deal id and the trafficking parameters are nullable.
 */
package com.bitmovin.player.api.advertising.ima

import com.bitmovin.player.api.advertising.vast.AdSystem
import com.bitmovin.player.api.advertising.vast.VastAdData

/**
 * What the IMA client told of an ad.
 */
interface ImaAdData : VastAdData {
    val dealId: String?
    val traffickingParameters: String?
    val wrapperAdSystems: List<AdSystem>
    val wrapperCreativeIds: List<String>
}
