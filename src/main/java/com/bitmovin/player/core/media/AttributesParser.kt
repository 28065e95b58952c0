/*
 * Contract for turning one attributes string into a map of names to values.
 */
package com.bitmovin.player.core.media

interface AttributesParser {

    fun parseAttributes(attributesString: String): Map<String, String>
}
