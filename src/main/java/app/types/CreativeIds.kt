package app.types

import ads.vast.CompanionAd
import ads.vast.UniversalAdId

/**
 * What inline and wrapper creatives share: their ids, universal ad ids and companion ads.
 */
internal data class CreativeIds(
    val id: String?,
    val adId: String?,
    val sequence: Int?,
    val universalAdIds: List<UniversalAdId>,
    val companionAds: List<CompanionAd>
)
