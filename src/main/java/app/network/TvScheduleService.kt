package app.network

import com.brideria.nesnplayer.services.api.nesn.model.TvSchedule
import cp.r_2
import http.GET
import http.Path
import http.Query

interface TvScheduleService {
    /**
     * Path and schedule query both come from the caller, and no auth header is sent.
     */
    @GET("{tv}")
    fun getTvSchedule(
        @Path("tv") tv: String,
        @Query("schedule") schedule: String
    ): r_2<List<TvSchedule>>
}
