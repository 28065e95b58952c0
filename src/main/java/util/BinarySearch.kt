/*
 * Searches a list of programs sorted by start time for the one airing at a given time.
 */
package util

import com.brideria.nesnplayer.services.api.nesn.model.TvSchedule

/**
 * Finds the program that airs at a time in a list of programs sorted by start time.
 */
object BinarySearch {
    /**
     * The index of the program whose [start, end) holds [time]; otherwise -(insertion point) - 1,
     * where the insertion point is the index of the first program that starts after [time].
     */
    fun indexOfTime(time: Long, programs: List<TvSchedule>): Int {
        var low = 0
        var high = programs.size - 1
        while (low <= high) {
            val mid = (low + high) ushr 1
            val program = programs[mid]
            // A missing end makes end equal to start, an empty span that never matches; a missing
            // start stretches the program back to the earliest possible time.
            val start = program.startMillis ?: Long.MIN_VALUE
            val end = program.endMillis ?: start
            when {
                time < start -> high = mid - 1
                time >= end -> low = mid + 1
                else -> return mid
            }
        }
        // Example: for programs [0,10), [10,20) and [30,40) and time 25, the loop ends with low 2
        // and returns -3. An empty list returns -1.
        return -(low + 1)
    }
}
