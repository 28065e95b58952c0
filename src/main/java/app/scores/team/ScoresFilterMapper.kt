/*
 * Cleans up a month's games, then enriches team data through the presenter's repository.
 */
package app.scores.team

import com.brideria.nesnplayer.ui.main.scores.models.TeamScores
import io.reactivex.Single

class ScoresFilterMapper(
    private val presenter: ScoresPresenterImpl,
    private val league: String
) : Function1<TeamScores, Single<TeamScores>> {
    override fun invoke(teamScores: TeamScores): Single<TeamScores> {
        // Drops unnecessary, created and canceled games. The stable status sort runs after the
        // date sort, so unfinished games come first and each group stays in start order.
        // distinctBy then keeps the first game for each id.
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

        return Single.just(presenter.repository?.enrichScores(teamScores, league))
    }
}
