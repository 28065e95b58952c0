/*
 * Holds one wrapper creative, with a nullable linear part and lists of universal ad ids and
 * companion ads.
 */
package ads.vast

data class WrapperCreative (

  val id : String?,
  val adId : String?,
  val sequence : Int?,
  val linear : WrapperLinear?,
  val universalAdId : List<UniversalAdId>,
  val companionAds : List<CompanionAd>

)
