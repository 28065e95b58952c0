/*
 * Models a wrapper ad that implements Ad and overrides its sequence. It requires an ad system, a
 * VAST ad tag URI and two Boolean flags, while creatives, impressions, errors and verifications
 * come as lists.
 */
package ads.vast

data class Wrapper (

  val id : String?,
  val conditionalAd : Boolean?,
  override val sequence : Int?,
  val adSystem : AdSystem,
  val impressions : List<Impression>,
  val errors : List<String>,
  val pricing : Pricing?,
  val creatives : List<WrapperCreative>,
  val vastAdTagUri : String,
  val followAdditionalWrappers : Boolean,
  val allowMultipleAds : Boolean,
  val fallbackOnNoAd : Boolean?,
  val adType : AdType?,
  val viewableImpression : ViewableImpression?,
  val adVerifications : List<Verification>,
  val adParameters : AdParameters?
) : Ad
