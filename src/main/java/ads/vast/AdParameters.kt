/*
 * Holds ad parameter metadata text, with a nullable flag for XML encoding.
 */
package ads.vast

data class AdParameters (

  val xmlEncoded : Boolean?,
  val metadata : String

)
