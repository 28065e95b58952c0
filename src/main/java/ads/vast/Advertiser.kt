package ads.vast

/**
 * toString prints as the VAST Advertiser element.
 */
data class Advertiser (

  val id : String?,
  val name : String

) {
  // Printed under the VAST element name
  override fun toString(): String = "Advertiser(id=$id, name=$name)"
}
