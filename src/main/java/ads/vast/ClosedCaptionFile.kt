/*
 * Holds one caption file URL; its type and language may be null.
 */
package ads.vast

data class ClosedCaptionFile (

  val url : String,
  val type : String?,
  val language : String?

)
