package com.bitmovin.player.core.videoquality

/**
 * Calculates the difference in milliseconds between the given frame timestamps and returns the average.
 *
 * @return The average difference in milliseconds between the given frame timestamps. NaN if the list is empty.
 */
internal fun List<Long>.averageFrameInterval(): Float {
    // Timestamps 0, 40, 80 give differences 40 and 40, averaging 40; fewer than two elements leave
    // no pairs, which averages to NaN.
    return zipWithNext { current, next -> next - current }.average().toFloat()
}

/**
 * Removes elements from the beginning of a mutable iterable while a predicate condition holds.
 * Stops removing items as soon as the predicate returns false.
 */
internal fun <T> MutableIterable<T>.removeLeading(predicate: (T) -> Boolean): Boolean {
    // Relies on the iterator's remove, so only iterables whose iterators support removal can be
    // used.
    val it = iterator()
    var removed = false
    while (it.hasNext() && predicate(it.next())) {
        it.remove()
        removed = true
    }
    return removed
}
