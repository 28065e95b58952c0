package app.network

import com.google.gson.internal.LinkedTreeMap
import com.brideria.nesnplayer.ui.main.scores.models.TeamScores
import com.brideria.nesnplayer.ui.main.scores.scoreDetails.models.GameDetail
import cp.r_2
import http.GET
import http.Header
import http.Path
import http.Query

interface ScoresService {
    /**
     * The endpoint path comes from the caller. getScores, getTeamMonthScores and getTeamDayScores
     * differ only in the query filters they send.
     */
    @GET("{scores}") fun getScores(
        @Header("Authorization") authorization: String,
        @Path("scores") path: String,
        @Query("league") league: String,
        @Query("year") year: Int?,
        @Query("month") month: Int?,
        @Query("day") day: Int?
    ): r_2<TeamScores>

    /**
     * month and year appear here in a different order than in getScores, but query names fix the
     * mapping.
     */
    @GET("{scores}") fun getTeamMonthScores(
        @Header("Authorization") authorization: String,
        @Path("scores") path: String,
        @Query("league") league: String,
        @Query("team_id") teamId: String,
        @Query("month") month: Int?,
        @Query("year") year: Int?
    ): r_2<TeamScores>

    @GET("{scores}") fun getTeamDayScores(
        @Header("Authorization") authorization: String,
        @Path("scores") path: String,
        @Query("league") league: String,
        @Query("team_id") teamId: String,
        @Query("year") year: Int?,
        @Query("month") month: Int?,
        @Query("day") day: Int?
    ): r_2<TeamScores>

    @GET("{game}") fun getGameDetail(
        @Header("Authorization") authorization: String,
        @Path("game") path: String,
        @Query("league") league: String,
        @Query("game_id") gameId: String
    ): r_2<GameDetail>

    /**
     * Standings arrive as untyped Gson maps. Under Gson's default handling, numbers are Doubles
     * and callers must cast each value.
     */
    @GET("{standings}") fun getStandings(
        @Header("Authorization") authorization: String,
        @Path("standings") path: String,
        @Query("league") league: String
    ): r_2<List<LinkedTreeMap<String, Any>>>
}
