package app.types

import ads.vast.Ad2

/**
 * Result of one VAST load; errors holds the listed error URLs.
 */
data class ParserResult(
    val version: Double,
    val ads: List<Ad2>,
    val errors: List<String>
)
