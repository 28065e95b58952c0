/*
 * Orders TvSchedule items by start time, earliest first, for use in sorting.
 */
package app.schedule

import com.brideria.nesnplayer.services.api.nesn.model.TvSchedule
import java.util.Comparator

class ScheduleStartComparator<T> : Comparator<Any?> {

    /**
     * Both arguments are cast to TvSchedule, so a null or other type throws; for example, a start
     * of 5000 against a missing start compares 5000 with 0, so the missing one sorts first.
     */
    override fun compare(event1: Any?, event2: Any?): Int {
        // a missing start time sorts as 0
        return compareValues((event1 as TvSchedule).startMillis ?: 0L, (event2 as TvSchedule).startMillis ?: 0L)
    }

}
