/*
 * Immutable record implementing Ad, with sequence overriding that interface's member as a nullable
 * Int.
 */
package ads.vast

/**
 * No parameter has a default, so every field must be passed; adSystem, errors, impressions,
 * creatives, adTitle and adVerifications cannot be null.
 */
data class InLine(
    val id: String?,
    val conditionalAd: Boolean?,
    override val sequence: Int?,
    val adSystem: AdSystem,
    val errors: List<String>,
    val pricing: Pricing?,
    val impressions: List<Impression>,
    val creatives: List<InlineCreative>,
    val adTitle: String,
    val description: String?,
    val adType: AdType?,
    val viewableImpression: ViewableImpression?,
    val adVerifications: List<Verification>,
    val adServingId: String?,
    val advertiser: Advertiser?,
    val expires: Int?,
    val adParameters: AdParameters?
) : Ad
