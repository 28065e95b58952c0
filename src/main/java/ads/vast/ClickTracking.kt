/*
 * Holds one click-tracking URL; the id may be null but the URL is required.
 */
package ads.vast

data class ClickTracking (

  val id : String?,
  val url : String

)
