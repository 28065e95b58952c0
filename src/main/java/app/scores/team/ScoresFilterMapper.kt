package app.scores.team

import com.brideria.nesnplayer.ui.main.scores.models.TeamScores
import cp.r_2

class ScoresFilterMapper(
    private val presenter: ScoresPresenterImpl,
    private val league: String
) : Function1<TeamScores, r_2<TeamScores>> {
    override fun invoke(teamScores: TeamScores): r_2<TeamScores> {
        val filteredGames = teamScores.games
            .filter { game ->
                game.status != "unnecessary" &&
                        game.status != "created" &&
                        game.status != "canceled"
            }
            ?.sortedWith(GameDateComparator())
            ?.sortedWith(GameStatusComparator())
            ?.distinctBy { game ->
                game.id
            }

        teamScores.games = filteredGames

        // The original league name goes to enrichScores, not the league key used for the request.
        return r_2.c(presenter.repository?.enrichScores(teamScores, league))
    }
}
