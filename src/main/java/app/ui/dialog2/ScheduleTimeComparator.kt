/*
 * Compares a fixed time with a schedule's interval, returning 0 while the schedule covers that
 * time.
 */
package app.ui.dialog2

import com.brideria.nesnplayer.services.api.nesn.model.TvSchedule

class ScheduleTimeComparator(
    private val timeMillis: Long,
) : (TvSchedule) -> Int {
    override fun invoke(schedule: TvSchedule): Int {
        val startMillis = schedule.startMillis ?: 0L

        // The end is exclusive: with end 500 and time 500 the result is -1; null bounds count as
        // 0.
        return when {
            timeMillis < startMillis -> 1
            (schedule.endMillis ?: 0L) <= timeMillis -> -1
            else -> 0
        }
    }
}
