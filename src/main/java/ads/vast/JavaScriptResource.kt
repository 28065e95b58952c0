/*
 * Immutable script reference; browserOptional may be null, the others are required.
 */
package ads.vast

data class JavaScriptResource(
    val apiFramework: String,
    val browserOptional: Boolean?,
    val uri: String
)
