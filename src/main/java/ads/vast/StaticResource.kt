/*
 * Immutable pair of creativeType and url, both of them required strings.
 */
package ads.vast

data class StaticResource(
    val creativeType: String,
    val url: String
)
