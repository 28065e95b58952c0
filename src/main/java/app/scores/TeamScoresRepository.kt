/*
 * Supplies a scores presenter with league lists, remote scores and game details, and decorates
 * fetched games with local sport slugs, logos and colors. getLeagues puts a synthetic "favorite"
 * league first, holding the favorite team ids and a comma-joined sports list; fetchScores and
 * createScoreItem branch on that id. scoresApi must be assigned before any fetch call, and
 * activity supplies config and stored favorites to getLeagues.
 */
package app.scores

import android.text.TextUtils
import androidx.lifecycle.p0_2
import com.brideria.nesnplayer.ui.main.MainActivity
import com.brideria.nesnplayer.ui.main.account.profile.favorite.models.League
import com.brideria.nesnplayer.ui.main.account.profile.favorite.models.Team
import com.brideria.nesnplayer.ui.main.scores.models.TeamScores
import com.brideria.nesnplayer.ui.main.scores.scoreDetails.models.GameDetail
import com.brideria.nesnplayer.ui.main.scores.views.ScoreView
import io.reactivex.Single
import eo.FavoritesStorage
import util.DateUtil
import lk.ScoresApi
import lo.RemoteConfigHolder
import op.RemoteApiSource
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

class TeamScoresRepository : ScoresView {

    /**
     * Reading this before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var scoresApi: ScoresApi

    var activity: MainActivity? = null

    /**
     * The p0_2.q and p0_2.l calls run before any p0_2.i or p0_2.h read below, so those reads
     * follow them.
     */
    override fun getLeagues() : ArrayList<League> {
        activity?.leaguesConfig?.let {
            p0_2.q(it)
        }
        activity?.let {
            p0_2.l(it)
        }
        var favoriteTeams: ArrayList<String>? = null
        activity?.let {
            // Copied into a new ArrayList so the appends below change only this local list, not
            // the storage result.
            val teamIdList = ArrayList(FavoritesStorage(it).getFavoriteTeamIds())
            p0_2.i()
                .forEach {
                    league ->
                    if (league.isFavorite){
                        league.teams.forEach {
                            team ->
                            if (team.isFavorite != true) {
                                teamIdList.add(team.id)
                            }
                        }
                    }
                }
            favoriteTeams = teamIdList
        }

        val favoriteLeagues = p0_2.h()

        // Joins ids with commas, for example ["a","b"] gives "a,b"; an empty list gives an empty
        // string.
        val teamIdsString = TextUtils.join(",", favoriteTeams!!)

        var sportString = ""
        // Each entry's slug is appended with a trailing comma, skipping premier_league; if only
        // premier_league is present the builder stays empty.
        if (favoriteLeagues.isNotEmpty()){
            val sportBuilder = StringBuilder(sportString)
            favoriteLeagues
                .forEach {
                    //  Removing PL
                    if (it.id != "premier_league"){
                        sportBuilder.append(ScoreView.toSportSlug(it.id)).append(",")
                    }
                }
            if (sportBuilder.isNotEmpty()){
                // Removes the final comma; the emptiness guard avoids setLength(-1), which would
                // throw.
                sportBuilder.setLength(sportBuilder.length -1)
            }
            sportString = sportBuilder.toString()
        }

        val leagues = ArrayList(p0_2.i())

        // An empty source list returns empty with no favorite league, so fetchScores never sees
        // one.
        if (leagues.isNotEmpty()){
            // Pseudo league that groups all favorite teams
            val favoriteTeamsLeague =
                League(teamIdsString, "favorite", sports = sportString)
            leagues.add(0, favoriteTeamsLeague)
            //  Removing premier_league
            val indexOf = leagues.firstOrNull {
                it.id == "premier_league"
            }
            if (indexOf != null){
                leagues.remove(indexOf)
            }
        }
        return leagues
    }

    override fun refresh() {

    }

    /**
     * let returns its last expression, so the Single from the if/else below is the method's
     * result.
     */
    override fun fetchScores(selectedDate: String, league: League): Single<TeamScores> = let {
        val dateFormatter = SimpleDateFormat("yyyy-MM-dd", Locale.US)

        val dateObj = dateFormatter.parse(selectedDate) ?: Date()
        val cal = Calendar.getInstance()
        cal.time = dateObj

        val year = cal.get(Calendar.YEAR)
        val month = (DateUtil.getMonth(dateObj) + 1)
        val day = DateUtil.getDayOfMonth(dateObj)

        val authorizationToken = "Basic ${RemoteConfigHolder.getCredentials()}"

        // A favorite league sends its prebuilt comma-joined sports and team ids; any other league
        // sends the slug derived from its id.
        val sportsString = if (league.id == "favorite"){
            league.sports
        }else{
            ScoreView.toSportSlug(league.id)
        }
        if (league.id == "favorite"){
            scoresApi.getFavoriteScores(authorizationToken, RemoteConfigHolder.getApiKey(), sportsString, league.teamIds, year, month, day)
        }else{
            scoresApi.getLeagueScores(authorizationToken, RemoteConfigHolder.getApiKey(), sportsString, year, month, day)
        }
    }

    /**
     * Matches on team slug, not id, within leagues whose id equals leagueId; the first match wins,
     * and null comes back when nothing matches or no leagues exist.
     */
    override fun findTeam(teamId : String, leagueId : String): TeamScores.Team? {
        var teamScores : Team? = null

        val leagues = p0_2.i()
        if (leagues.isNotEmpty()){
            val leagueScores = leagues.filter { it.id == leagueId }
            teamScores = leagueScores.flatMap { it.teams }.firstOrNull { it.slug == teamId }
        }

        return when(teamScores){
            null -> null
            else -> {
                // A fresh TeamScores.Team with an empty list; a missing name and missing colors
                // become blank strings.
                val team = TeamScores.Team(teamScores.id, teamScores.name ?: "", ArrayList())
                team.logo = teamScores.logo
                team.primaryColor = teamScores.primaryColor ?: ""
                team.secondaryColor = teamScores.secondaryColor ?: ""
                team
            }
        }
    }

    /**
     * Returns the id of the first league containing a team with this slug, not a converted slug;
     * "" when none matches.
     */
    override fun getSportSlug(teamId: String): String {
        val sport = ""
        val leagues = p0_2.i()
        if (leagues.isNotEmpty()){
            for (league in leagues) {
                for (team in league.teams) {
                    if (team.slug == teamId) {
                        return league.id
                    }
                }
            }
        }
        return sport

    }

    override fun fetchGameDetail(teamId: String, gameId: String): Single<GameDetail> {
        val authorizationToken = "Basic ${RemoteConfigHolder.getCredentials()}"
        // Game details send the configured clientId, blank if absent, where fetchScores sends the
        // API key.
        val clientId = RemoteConfigHolder.remoteApi?.scoresApiConfig?.clientId ?: ""
        return scoresApi.getGameDetail(authorizationToken, clientId, teamId, gameId)
    }

    override fun resolveLeague(league: League): League? {
        // Rebuilds the whole list through getLeagues on each call, so the favorite pseudo league
        // can match; null when the id is absent.
        return getLeagues().firstOrNull { it.id == league.id }
    }

    override fun createScoreItem(
        teamScores: TeamScores,
        league: League
    ): Single<TeamScores> {
        // Games are mutated in place on this call, not on subscription; a null games list is
        // returned untouched.
        teamScores.games?.let { games ->
            if (league.id == "favorite") {
                games.forEach { game ->
                    val teamId = game.homeTeam.id
                    var sportSlug = ""
                    val leagues = p0_2.i()
                    if (leagues.isNotEmpty()){
                        var shouldBreak = false
                        for (selectedLeague in leagues){
                            if (shouldBreak)
                                break
                            for (team in selectedLeague.teams){
                                if (team.id == teamId){
                                    sportSlug = selectedLeague.id
                                    shouldBreak = true
                                    break
                                }
                            }
                        }
                    }
                    game.sport = ScoreView.toSportSlug(sportSlug)
                    val localTeam = p0_2.m(game.homeTeam.id)
                    if (localTeam != null){
                        val team = game.homeTeam
                        // The logo is copied even when the local one is null, while null colors
                        // fall back to "".
                        team.logo = localTeam.logo
                        team.primaryColor = localTeam.primaryColor ?: ""
                        team.secondaryColor = localTeam.secondaryColor ?: ""
                    }

                    val awayTeam = p0_2.m(game.awayTeam.id)
                    if (awayTeam != null){
                        val team = game.awayTeam
                        team.logo = awayTeam.logo
                        team.primaryColor = awayTeam.primaryColor ?: ""
                        team.secondaryColor = awayTeam.secondaryColor ?: ""
                    }
                }
            }else {
                // One league means one slug, computed once; lookups below also pass the league id.
                val sportSlug = ScoreView.toSportSlug(league.id)
                games.forEach { game ->

                    game.sport = sportSlug
                    val localTeam = p0_2.n(game.homeTeam.id, league.id)
                    if (localTeam != null){
                        val team = game.homeTeam
                        team.logo = localTeam.logo
                        team.primaryColor = localTeam.primaryColor ?: ""
                        team.secondaryColor = localTeam.secondaryColor ?: ""
                    }

                    val awayTeam = p0_2.n(game.awayTeam.id, league.id)
                    if (awayTeam != null){
                        val team = game.awayTeam
                        team.logo = awayTeam.logo
                        team.primaryColor = awayTeam.primaryColor ?: ""
                        team.secondaryColor = awayTeam.secondaryColor ?: ""
                    }
                }
            }
        }
        // Wraps the already-updated object, so subscribers see the changes made above.
        return Single.just(teamScores)
    }

    /**
     * Applies the same logo and color copy as the inline blocks above; a null localTeam leaves
     * team unchanged.
     */
    fun updateTeam(team: TeamScores.Team, localTeam: Team?) {
        if (localTeam != null) {
            team.logo = localTeam.logo
            team.primaryColor = localTeam.primaryColor ?: ""
            team.secondaryColor = localTeam.secondaryColor ?: ""
        }
    }
}
