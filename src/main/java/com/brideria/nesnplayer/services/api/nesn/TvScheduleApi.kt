/*
 * Retrofit declarations for the TV schedule list and a team lookup table.
 */
package com.brideria.nesnplayer.services.api.nesn

import com.brideria.nesnplayer.services.api.nesn.model.TeamInfo
import com.brideria.nesnplayer.services.api.nesn.model.TvSchedule

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface TvScheduleApi {

    @GET("{tv}") fun getSchedule(@Path("tv") tv:String, @Query("schedule") scheduleFile:String): Single<List<TvSchedule>>

    /**
     * Decodes a two-level string-keyed map whose inner values are TeamInfo; the path defaults to
     * teams.
     */
    @GET("{teams}") fun getTeams(@Path("teams") teams:String = "teams"): Single<Map<String, Map<String, TeamInfo>>>
}
