/*
 * Keeps TimedItem lists sorted by startTime, tests time containment and slices by start time; the
 * public extensions forward to private helpers.
 */
package com.bitmovin.player.core.media

internal fun <T> TimedItem<T>.containsTime(time: Long): Boolean {
    return isTimeWithin(this, time)
}

internal fun <T> MutableList<TimedItem<T>>.insertSorted(item: TimedItem<T>) {
    insertSortedItem(item)
}

internal fun <E> List<TimedItem<E>>.sliceRange(fromTime: Long, toTime: Long): List<TimedItem<E>> {
    return sliceItems(fromTime, toTime)
}

private fun <T> isTimeWithin(item: TimedItem<T>, time: Long): Boolean {
    // Start is exclusive and end inclusive: an item from 10 to 20 contains 20 but not 10.
    return time in (item.startTime + 1)..item.endTime
}

private fun <T> MutableList<TimedItem<T>>.insertSortedItem(item: TimedItem<T>) {
    val timedComparator = compareBy<TimedItem<T>>(selector = { it.startTime })
    val index = binarySearch(item, timedComparator)
    if (index >= 0) {
        add(index, item)
    } else {
        // A miss returns -(insertion point) - 1, so -3 inserts at index 2.
        add(-index - 1, item)
    }
}

private fun <E> List<TimedItem<E>>.sliceItems(fromTime: Long, toTime: Long): List<TimedItem<E>> {
    val filteredList = mutableListOf<TimedItem<E>>()
    var foundFirstItem = false
    for (item in this) {
        if (foundFirstItem) {
            filteredList.add(item)
        } else if (item.startTime >= fromTime) {
            foundFirstItem = true
            filteredList.add(item)
        }
    }

    val resultList = mutableListOf<TimedItem<E>>()
    for (item in filteredList) {
        if (item.startTime <= toTime) {
            resultList.add(item)
        } else {
            break
        }
    }
    return resultList
}
