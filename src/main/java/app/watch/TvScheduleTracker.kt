/*
 * Keeps one channel's schedule and works out which program is airing at a given time and when that
 * next changes. updatePrograms stores the list and recomputes at the current clock.
 * updateCurrentProgram can be called again later with any time.
 */
package app.watch

import com.brideria.nesnplayer.services.api.nesn.model.TvSchedule

class TvScheduleTracker(val channelId: String) {
    var currentProgram: TvSchedule? = null
    var transitionTime: Long? = null
    var programs: List<TvSchedule> = emptyList()

    fun updatePrograms(programs: List<TvSchedule>) {
        this.programs = programs
        updateCurrentProgram(System.currentTimeMillis())
    }

    fun updateCurrentProgram(now: Long) {
        var currentIndex = BinarySearch.indexOfTime(now, programs)
        var transitionIndex = currentIndex + 1
        val currentProgram = if (currentIndex >= 0) {
            programs.getOrNull(currentIndex)
        } else {
            // A negative result encodes the insertion point of the next program
            currentIndex = -currentIndex - 1
            // With no current program, the gap ends when the next program starts. For example, a
            // result of -3 gives index 2. transitionTime stays null past the list's end.
            transitionIndex = currentIndex
            null
        }
        this.currentProgram = currentProgram
        transitionTime = when {
            currentProgram != null -> currentProgram.getEndMillis()
            else -> {
                programs.getOrNull(transitionIndex)?.getStartMillis()
            }
        }
    }
}
