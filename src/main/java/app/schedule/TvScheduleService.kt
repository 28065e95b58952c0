/*
 * Declares lookups for TvSchedule data: some calls return a list or a single item synchronously,
 * while the date-based and update calls return RxJava Singles that emit one list once subscribed.
 */
package app.schedule

import com.brideria.nesnplayer.services.api.nesn.model.TvSchedule
import io.reactivex.Single
import java.util.Date

interface TvScheduleService {

    fun getTitle(id: String): String

    /**
     * The element type is left open, so callers must cast entries before use.
     */
    fun getByPage(page: Int, ids: String): List<*>

    fun getPopular(): List<TvSchedule>

    fun getFavourites(): List<TvSchedule>

    fun getCurrent(): List<TvSchedule>

    /**
     * May return null when no schedule matches the given name.
     */
    fun getByName(titleName: String): TvSchedule?

    fun getSchedule(startMillis: Long, eventId: String): TvSchedule?

    fun getScheduleLatest(): List<TvSchedule>

    fun getScheduleForDate(date: Date): Single<List<TvSchedule>>

    fun getScheduleFromApi(date: Date): Single<List<TvSchedule>>

    fun getScheduleForGivenDate(date: Date): Single<List<TvSchedule>>

    fun getScheduleForMonth(date: Date): Single<List<TvSchedule>>

    fun getScheduleForAvailable(date: Date): Single<List<TvSchedule>>

    /**
     * Takes a single id but still emits a whole list of schedules.
     */
    fun update(id: String): Single<List<TvSchedule>>

    fun getAllSchedule(): List<TvSchedule>

}
