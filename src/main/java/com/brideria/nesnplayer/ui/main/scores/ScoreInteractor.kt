/*
 * Builds the league list for the scores screen, fetches one day's scores, and fills each fetched
 * team with locally stored team data. getLeagues loads saved favorites through FavoritesHelper and
 * puts a "favorite" league first. That league's id holds the comma-joined favorite team ids and
 * its name holds the comma-joined league names. getScores uses the nameKey "favorite" to choose
 * between the favorites endpoint and the per-league endpoint. getUpdatedScores changes the fetched
 * TeamScores in place and wraps that same object in a Single.
 */
package com.brideria.nesnplayer.ui.main.scores

import android.text.TextUtils
import com.brideria.nesnplayer.services.api.nesn.ScoresApi
import com.brideria.nesnplayer.ui.common.viewholders.datepicker.util.getDate
import com.brideria.nesnplayer.ui.common.viewholders.datepicker.util.getDay
import com.brideria.nesnplayer.ui.common.viewholders.datepicker.util.getMonth
import com.brideria.nesnplayer.ui.common.viewholders.datepicker.util.getYear
import com.brideria.nesnplayer.ui.main.MainActivity
import com.brideria.nesnplayer.ui.main.account.profile.favorite.models.League
import com.brideria.nesnplayer.ui.main.account.profile.favorite.models.Team
import com.brideria.nesnplayer.ui.main.scores.models.TeamScores
import com.brideria.nesnplayer.ui.main.scores.views.ScoreView
import com.brideria.nesnplayer.utilities.favourites.FavoritesHelper
import com.brideria.nesnplayer.utilities.remoteConfig.RemoteConfig
import io.reactivex.Single
import java.util.Date
import javax.inject.Inject

class ScoreInteractor @Inject constructor() : ScoreContract.Interactor {

    @Inject
    lateinit var scoresApi: ScoresApi
    @JvmField @Inject
    var mainActivity: MainActivity? = null

    override fun cleanUp() {

    }

    override fun getLeagues(): List<League>? {

        // FavoritesHelper is initialized and its saved favorites are loaded before team ids and
        // leagues are read, so the later lookups see stored data; all three steps are skipped when
        // mainActivity is null.
        mainActivity?.baseContext?.let {
            FavoritesHelper.initialize(it)
        }

        mainActivity?.let {
            FavoritesHelper.getSavedFavorites(it)
        }
        val favoriteTeamIds = mainActivity?.let {
            FavoritesHelper.getFavoriteTeamIds(it)
        }

        val favoriteLeagues = FavoritesHelper.getFavoriteLeagues()

        // The ids are joined with commas, so ids 3 and 17 give "3,17"; the non-null assertion
        // requires mainActivity to have been injected.
        val teamIdsString = TextUtils.join(",", favoriteTeamIds!!)
        val favoriteLeagueString = getFavoriteLeagueString(favoriteLeagues)

        // When FavoritesHelper has no leagues, the null or empty list comes back unchanged and no
        // favorite entry is added.
        return getUpdatedLeagueList(teamIdsString, favoriteLeagueString, FavoritesHelper.getLeagueList())
    }

    override fun getScores(selectedDate: String, league: League): Single<TeamScores> {
        val date: Date = getDate(selectedDate)
        val year: Int = getYear(date)
        val month: Int = getMonth(date) + 1
        val day: Int = getDay(date)

        // The "favorite" nameKey marks the league made in getUpdatedLeagueList, so its
        // comma-joined league names (or "" when null) and team ids go to the favorites endpoint.
        // Every other league sends only its mapped name. Both calls send "Basic " plus the
        // configured key as the auth value.
        return if (league.nameKey == "favorite") {
            scoresApi.getFavoriteScores("Basic " + RemoteConfig.scoreAuthKey,
                    RemoteConfig.scoresPath, league.name ?: "", league.id, year, month, day)
        } else {
            val selectedLeagueName = ScoreView.getSelectedLeagueName(league.nameKey)
            scoresApi.getScores("Basic " + RemoteConfig.scoreAuthKey,
                    RemoteConfig.scoresPath, selectedLeagueName, year, month, day)
        }

    }

    /**
     * The same instance is returned after being changed in place; when games is null it is
     * returned untouched.
     */
    override fun getUpdatedScores(teamScores: TeamScores, league: League): Single<TeamScores> {
        if (teamScores.games != null) {
            if (league.nameKey == "favorite") {
                updatedFavoriteScores(teamScores, league)
            } else {
                updatedScores(teamScores, league)
            }
        }
        return Single.just(teamScores)
    }

    /**
     * For a single league, every game gets that league's display name and team lookups are scoped
     * by the league's nameKey.
     */
    private fun updatedScores(teamScores: TeamScores, league: League) {
        val selectedLeagueName = ScoreView.getSelectedLeagueName(league.nameKey)
        for (game in teamScores.games) {
            game.name = selectedLeagueName
            val updatedHomeTeam = FavoritesHelper.getTeamByTeamId(game.home.id, league.nameKey)
            updatedTeamData(game.home, updatedHomeTeam)
            val updatedAwayTeam = FavoritesHelper.getTeamByTeamId(game.away.id, league.nameKey)
            updatedTeamData(game.away, updatedAwayTeam)
        }
    }

    /**
     * Favorite results can mix leagues, so each game's league name is derived from its home team's
     * id, and team lookups are not scoped to a league.
     */
    private fun updatedFavoriteScores(teamScores: TeamScores, league: League) {
        for (game in teamScores.games) {
            val leagueNameKey = FavoritesHelper.getLeagueNameKeyByTeamId(game.home.id)
            game.name = ScoreView.getSelectedLeagueName(leagueNameKey)

            val updatedHomeTeam = FavoritesHelper.getTeamByTeamId(game.home.id)
            updatedTeamData(game.home, updatedHomeTeam)
            val updatedAwayTeam = FavoritesHelper.getTeamByTeamId(game.away.id)
            updatedTeamData(game.away, updatedAwayTeam)
        }
    }

    /**
     * A team with no local match keeps its fetched values; null short names from local data become
     * empty strings.
     */
    private fun updatedTeamData(team: TeamScores.Team, teamData: Team?) {
        if (teamData != null) {
            team.resourceId = teamData.resourceId
            team.shortName = teamData.shortName ?: ""
            team.shorterName = teamData.shorterName ?: ""
        }
    }

    /**
     * Leagues mapping to "A" and "B" build "A,B," and the substring drops the trailing comma to
     * give "A,B"; null or empty input yields "".
     */
    private fun getFavoriteLeagueString(leagues: List<League>?): String {
        var leagueString = ""
        if (!leagues.isNullOrEmpty()) {
            for (league in leagues) {
                leagueString += ScoreView.getSelectedLeagueName(league.nameKey) + ","
            }
            leagueString = leagueString.substring(0, leagueString.length - 1)
        }
        return leagueString
    }

    private fun getUpdatedLeagueList(teamIds: String, leagueNames: String, leagues: MutableList<League>?): List<League>? {
        if (!leagues.isNullOrEmpty()) {
            // The favorite league is inserted at index 0 of the given list itself, so the caller
            // gets the same list object with one more entry.
            leagues.add(0, League(teamIds, "favorite").apply { name = leagueNames })
        }
        return leagues
    }
}
