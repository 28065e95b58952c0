/*
 * Fetches a team's monthly scores through ScoresService and fills in each game's home and away
 * team details from Team records looked up by id and league key.
 */
package app.scores.team

import androidx.lifecycle.p0_2
import com.brideria.nesnplayer.ui.main.account.profile.favorite.models.Team
import com.brideria.nesnplayer.ui.main.scores.models.TeamScores
import config.RemoteConfigHolder
import io.reactivex.Single
import app.network.ScoresService

class ScoresRepositoryImpl : ScoresRepository {

    internal lateinit var scoresApi: ScoresService

    override fun fetchScores(month: Int, year: Int, league: String?, teamId: String): Single<TeamScores> {
        // Credentials come from RemoteConfigHolder, with the token sent after a Basic prefix.
        return scoresApi.getTeamMonthScores("Basic " + RemoteConfigHolder.getAuthToken(), RemoteConfigHolder.getApiKey(), league, teamId, month, year)
    }

    override fun enrichScores(teamScores: TeamScores, leagueKey: String): TeamScores {
        // Mutates and returns the same object; when games is null, nothing changes.
        teamScores.games?.forEach { game ->
            getTeamInfo(game.home, p0_2.n(game.home.id, leagueKey))
            getTeamInfo(game.away, p0_2.n(game.away.id, leagueKey))
        }

        return teamScores
    }

    fun getTeamInfo(teamStats: TeamScores.Team, team: Team?) {
        // A null lookup leaves the team as fetched; null names become empty strings.
        team?.also {
            teamStats.resourceId = it.resourceId
            teamStats.shortName = it.shortName.orEmpty()
            teamStats.shorterName = it.shorterName.orEmpty()
        }
    }
}
