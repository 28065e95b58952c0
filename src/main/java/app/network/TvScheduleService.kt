/*
 * Declares one GET whose path segment and schedule query both come from the caller, returning the
 * schedule list.
 */
package app.network

import com.brideria.nesnplayer.services.api.nesn.model.TvSchedule
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface TvScheduleService {
    @GET("{tv}")
    fun getTvSchedule(
        @Path("tv") tv: String,
        @Query("schedule") schedule: String
    ): Single<List<TvSchedule>>
}
