/*
 * Immutable value pairing a required url with an optional id.
 */
package ads.vast

data class CompanionAdClickTrough(
    val url: String,
    val id: String?
)
