package com.bitmovin.player.core.util

import androidx.media3.common.util.Consumer

/**
 * Returns a new read-only list built by the given builder [block].
 */
inline fun <T> buildList(block: (Consumer<T>) -> Unit): List<T> {
    // The given block gets a consumer that adds to the standard builder list, and the result is
    // read-only.
    return kotlin.collections.buildList<T> { block(Consumer(this::add)) }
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
