/*
 * Holds a nullable id and three string lists for viewable, not viewable and undetermined cases.
 */
package ads.vast

data class ViewableImpression (

  val id : String?,
  val viewables : List<String>,
  val notViewables : List<String>,
  val viewUndetermineds : List<String>

)
