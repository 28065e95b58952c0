package ads.vast

/**
 * toString prints under the VAST element name AdSystem.
 */
data class AdSystem (

  val name : String,
  val version : String?

) {
  // Printed under the VAST element name
  override fun toString(): String = "AdSystem(name=$name, version=$version)"
}
