package ads.vast

/**
 * toString drops the "2" suffix and prints as the VAST Advertiser element.
 */
data class Advertiser2 (

  val id : String?,
  val name : String

) {
  // Printed under the VAST element name
  override fun toString(): String = "Advertiser(id=$id, name=$name)"
}
