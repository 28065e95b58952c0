/*
 * The three public filters share one reified helper. It checks each key and value at runtime and
 * copies the matches into a LinkedHashMap, so the source order is kept.
 */
package com.brideria.nesnplayer.extensions

import com.google.ads.interactivemedia.v3.api.AdEvent

/**
 * The entries of an untyped map whose key is a String and whose value has the wanted type; the
 * others are left out.
 */
fun Map<*, *>.filterMapStringString(): Map<String, String> = filterMapString()

fun Map<*, *>.filterMapStringDouble(): Map<String, Double> = filterMapString()

fun Map<*, *>.filterMapStringAdEvent(): Map<String, AdEvent> = filterMapString()

private inline fun <reified V> Map<*, *>.filterMapString(): Map<String, V> {
    val result = LinkedHashMap<String, V>()
    for ((key, value) in this) {
        // Null values fail the is-check and are dropped. An Int 2 under the Double filter is
        // dropped as well, since no conversion happens.
        if (key is String && value is V) {
            result[key] = value
        }
    }
    return result
}
