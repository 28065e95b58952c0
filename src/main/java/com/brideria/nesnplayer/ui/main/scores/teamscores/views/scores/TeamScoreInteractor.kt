/*
 * Fetches a team's monthly scores from the scores API, then enriches each game's home and away
 * teams with locally known team data. getTeamScores only builds the request. getUpdatedTeamScores
 * runs afterwards on the fetched result, changes it in place and returns the same object.
 */
package com.brideria.nesnplayer.ui.main.scores.teamscores.views.scores

import com.brideria.nesnplayer.services.api.nesn.ScoresApi
import com.brideria.nesnplayer.ui.main.account.profile.favorite.models.Team
import com.brideria.nesnplayer.ui.main.scores.models.TeamScores
import com.brideria.nesnplayer.utilities.favourites.FavoritesHelper
import com.brideria.nesnplayer.utilities.remoteConfig.RemoteConfig

import io.reactivex.Single

import javax.inject.Inject

class TeamScoreInteractor @Inject constructor(): TeamScoreContract.Interactor {


    @Inject lateinit var scoresApi: ScoresApi

    override fun getTeamScores(league: String, teamId: String, month: Int, year: Int): Single<TeamScores> {
        // The auth key and path are read from remote config, so the header is rebuilt on every
        // call.
        val headerToken = "Basic ${RemoteConfig.scoreAuthKey}"
        return scoresApi.getTeamScores(headerToken, RemoteConfig.scoresPath, league, teamId, month, year)
    }

    override fun getUpdatedTeamScores(teamScores: TeamScores, leagueKey: String): TeamScores {
        teamScores.games?.forEach { game ->
            val home = FavoritesHelper.getTeamByTeamId(game.home.id, leagueKey)
            updatedTeamData(game.home, home)

            val away = FavoritesHelper.getTeamByTeamId(game.away.id, leagueKey)
            updatedTeamData(game.away, away)
        }
        return teamScores
    }

    /**
     * Teams not found locally keep their API values. Found teams get null short names replaced by
     * empty strings.
     */
    private fun updatedTeamData(team: TeamScores.Team, teamData: Team?) {
        teamData?.let {
            team.resourceId = it.resourceId
            team.shortName = it.shortName ?: ""
            team.shorterName = it.shorterName ?: ""
        }
    }

    override fun cleanUp() {}

}
