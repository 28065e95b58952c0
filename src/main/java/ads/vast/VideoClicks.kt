/*
 * Holds a nullable click-through, plus lists of click trackings and custom clicks.
 */
package ads.vast

data class VideoClicks (

  val clickThrough : ClickThrough?,
  val clickTrackings : List<ClickTracking>,
  val customClicks : List<CustomClick>

)
