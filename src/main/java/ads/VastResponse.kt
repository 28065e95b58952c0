/*
 * Data holder for a version number, a list of AdBundle values and an AdBuffet.
 */
package ads

data class VastResponse(
    val version: Double,
    val ads: List<AdBundle>,
    val adBuffet: AdBuffet
)
