/*
 * Immutable creative holding an optional linear part, plus its universal ids and companions as
 * lists.
 */
package ads.vast

data class InlineCreative(
    val id: String?,
    val adId: String?,
    val sequence: Int?,
    val linear: InlineLinear?,
    val universalAdId: List<UniversalAdId>,
    val companionAds: List<CompanionAd>
)
