/*
 * Holds one companion ad: width and height are required, the other sizing and id fields may be
 * null, and tracking events and static resources come as lists.
 */
package ads.vast

data class CompanionAd (

  val width : Int,
  val height : Int,
  val id : String?,
  val assetWidth : Int?,
  val assetHeight : Int?,
  val expandedWidth : Int?,
  val expandedHeight : Int?,
  val apiFramework : String?,
  val adSlotId : String?,
  val pxratio : Int?,
  val trackingEvents : List<TrackingEvent>,
  val staticResources : List<StaticResource>,
  val companionClickThrough : CompanionAdClickTrough?

)
