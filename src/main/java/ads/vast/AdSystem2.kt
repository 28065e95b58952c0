package ads.vast

/**
 * The "2" suffix stays out of toString, so logs show the VAST element name AdSystem.
 */
data class AdSystem2 (

  val name : String,
  val version : String?

) {
  // Printed under the VAST element name
  override fun toString(): String = "AdSystem(name=$name, version=$version)"
}
