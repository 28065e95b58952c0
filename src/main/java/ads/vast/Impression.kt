/*
 * Holds one impression entry: a required url, and an id that may be null.
 */
package ads.vast

data class Impression(
    val url: String,
    val id: String?
)
