/*
 * Holds a parsed VAST document's version, its ads and its error URLs.
 */
package app.types

import ads.vast.Ad

data class ParserResult(
    val version: Double,
    val ads: List<Ad>,
    val errors: List<String>
)
