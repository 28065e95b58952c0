/*
 * Retrofit declarations for standings, daily or team scores and single-game detail. Each call
 * sends the caller's Authorization header value unchanged, plus a league query. Standings come
 * back as Gson's untyped LinkedTreeMap objects, so callers read fields by key.
 */
package com.brideria.nesnplayer.services.api.nesn

import com.google.gson.internal.LinkedTreeMap
import com.brideria.nesnplayer.ui.main.scores.models.GameDetail
import com.brideria.nesnplayer.ui.main.scores.models.TeamScores

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

interface ScoresApi {

    @GET("{standings}") fun getStandings(
        @Header("Authorization") authValue: String,
        @Path("standings") standings: String,
        @Query("league") league: String
    ): Single<List<LinkedTreeMap<String, Any>>>

    /**
     * year, month and day are nullable, and Retrofit leaves out any that is null; with all three
     * null, only league is sent.
     */
    @GET("{scores}") fun getScores(
        @Header("Authorization") authValue: String,
        @Path("scores") scores: String,
        @Query("league") league: String,
        @Query("year") year:Int?,
        @Query("month") month:Int?,
        @Query("day") day:Int?
    ): Single<TeamScores>

    /**
     * Same as getScores, with team_id added to the query.
     */
    @GET("{scores}") fun getFavoriteScores(
        @Header("Authorization") authValue: String,
        @Path("scores") scores: String,
        @Query("league") league: String,
        @Query("team_id") teamId:String,
        @Query("year") year:Int?,
        @Query("month") month:Int?,
        @Query("day") day:Int?
    ): Single<TeamScores>

    /**
     * Takes month before year, unlike the other score calls, so positional callers must keep that
     * order. No day parameter is sent.
     */
    @GET("{scores}") fun getTeamScores(
        @Header("Authorization") authValue: String,
        @Path("scores") scores: String,
        @Query("league") league: String,
        @Query("team_id") teamId:String,
        @Query("month") month:Int?,
        @Query("year") year:Int?
    ): Single<TeamScores>

    @GET("{game}")  fun getGameDetail(
        @Header("Authorization") authValue: String,
        @Path("game") game: String,
        @Query("league") league: String,
        @Query("game_id") gameId: String
    ): Single<GameDetail>

}
