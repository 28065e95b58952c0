/*
 * Retrofit GETs for scores, game detail and standings. Every call takes the Authorization header
 * and the endpoint path from the caller, then narrows results by league and by optional date or
 * team queries. A null year, month or day is dropped from the URL, so the server sees only the
 * parts that were given.
 */
package app.network

import com.google.gson.internal.LinkedTreeMap
import com.brideria.nesnplayer.ui.main.scores.models.TeamScores
import com.brideria.nesnplayer.ui.main.scores.scoreDetails.models.GameDetail
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

interface ScoresService {
    @GET("{scores}") fun getScores(
        @Header("Authorization") authorization: String,
        @Path("scores") path: String,
        @Query("league") league: String,
        @Query("year") year: Int?,
        @Query("month") month: Int?,
        @Query("day") day: Int?
    ): Single<TeamScores>

    /**
     * This call differs from getTeamDayScores only by having no day query.
     */
    @GET("{scores}") fun getTeamMonthScores(
        @Header("Authorization") authorization: String,
        @Path("scores") path: String,
        @Query("league") league: String,
        @Query("team_id") teamId: String,
        @Query("month") month: Int?,
        @Query("year") year: Int?
    ): Single<TeamScores>

    @GET("{scores}") fun getTeamDayScores(
        @Header("Authorization") authorization: String,
        @Path("scores") path: String,
        @Query("league") league: String,
        @Query("team_id") teamId: String,
        @Query("year") year: Int?,
        @Query("month") month: Int?,
        @Query("day") day: Int?
    ): Single<TeamScores>

    @GET("{game}") fun getGameDetail(
        @Header("Authorization") authorization: String,
        @Path("game") path: String,
        @Query("league") league: String,
        @Query("game_id") gameId: String
    ): Single<GameDetail>

    /**
     * Standings come back untyped: Gson maps each JSON object to a LinkedTreeMap, with numbers as
     * Double.
     */
    @GET("{standings}") fun getStandings(
        @Header("Authorization") authorization: String,
        @Path("standings") path: String,
        @Query("league") league: String
    ): Single<List<LinkedTreeMap<String, Any>>>
}
