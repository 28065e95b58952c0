/*
 * Groups one vendor's script and executable resources, tracking entries and parameter strings as
 * lists.
 */
package ads.vast

data class Verification (

  val vendor : String,
  val javaScriptResources : List<JavaScriptResource>,
  val executableResources : List<ExecutableResource>,
  val trackingEvents : List<Tracking>,
  val verificationParameters : List<String>

)
