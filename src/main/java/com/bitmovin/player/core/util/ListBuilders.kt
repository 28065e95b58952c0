package com.bitmovin.player.core.util

import q7.a_2
import y1.f_2

/**
 * Returns a new read-only list built by the given builder [block].
 */
inline fun <T> buildList(block: f_2<T>.() -> Unit): List<T> {
    // The given block runs on a wrapper around the standard builder list, and the result is
    // read-only.
    return kotlin.collections.buildList<T> { a_2(this).block() }
}

/**
 * Appends o to the end of list.
 */
fun <T> addToList(o: T, list: MutableList<T>) {
    list.addItem(o)
}

private fun <T> MutableList<T>.addItem(o: T) {
    add(o)
}
