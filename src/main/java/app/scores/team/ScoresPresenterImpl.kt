/*
 * Drives the team scores screen: loadScores shows progress, fetches the month from the repository
 * and passes it through ScoresFilterMapper. It then hands the outcome to ScoresSuccessHandler or
 * ErrorHandler, which read this presenter's view and errorMapper.
 */
package app.scores.team

import com.brideria.nesnplayer.ui.main.MainNavigator
import com.brideria.nesnplayer.ui.main.scores.models.TeamScores
import com.brideria.nesnplayer.ui.main.scores.models.TeamScores.Game
import com.brideria.nesnplayer.ui.main.scores.models.TeamScores.Team
import com.brideria.nesnplayer.ui.main.scores.views.ScoreView
import ep.b_2
import errors.ErrorMapper
import app.schedule.Schedulers

class ScoresPresenterImpl : ScoresPresenter {

    /**
     * Collaborators are injected through these fields; repository and schedulers must be set
     * before loadScores runs.
     */
    internal var view: ScoresView? = null
    internal var navigator: GameNavigator? = null
    internal var repository: ScoresRepository? = null
    internal var navigationHost: MainNavigator? = null
    internal var errorMapper: ErrorMapper? = null
    internal var schedulers: Schedulers? = null
    internal val disposables = b_2()

    override fun onGameClicked(game: Game?, team: Team?, league: String) {
        navigator?.openGame(game, team, league)
    }

    override fun loadScores(month: Int, year: Int, league: String, teamId: String) {
        view?.showProgress()

        // The fetch gets the key from ScoreView.getLeagueKey, while the mapper gets the league
        // unchanged. io2 and computation come from the injected schedulers.
        val subscription = repository?.fetchScores(month, year, ScoreView.getLeagueKey(league), teamId)
            ?.let { op.d_2<TeamScores, TeamScores>(it, ScoresFilterMapper(this, league)) }
            ?.f(schedulers?.io2())
            ?.d(schedulers?.computation())
            ?.let { single ->
                jp.d_2<TeamScores>(ScoresSuccessHandler(this), ErrorHandler(this)).also { single.b(it) }
            }

        disposables.a(subscription!!)
    }

}
