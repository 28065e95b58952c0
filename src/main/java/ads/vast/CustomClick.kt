/*
 * Immutable value holding an optional id and a required url.
 */
package ads.vast

data class CustomClick(
    val id: String?,
    val url: String
)
