/*
 * Immutable pricing triple of model, currency and value, all held as strings.
 */
package ads.vast

data class Pricing(
    val model: String,
    val currency: String,
    val value: String
)
