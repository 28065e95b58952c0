/*
 * Holds one click-through URL, with an id that may be null.
 */
package ads.vast

data class ClickThrough (

  val id : String?,
  val url : String

)
