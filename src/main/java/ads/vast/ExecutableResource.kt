/*
 * Immutable value of three required strings: apiFramework, type and reference.
 */
package ads.vast

data class ExecutableResource(
    val apiFramework: String,
    val type: String,
    val reference: String
)
