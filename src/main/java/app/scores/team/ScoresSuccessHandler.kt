/*
 * Success callback that shows non-null scores on the view, then hides progress.
 */
package app.scores.team

import com.brideria.nesnplayer.ui.main.scores.models.TeamScores

class ScoresSuccessHandler(
    private val presenter: ScoresPresenterImpl
) : Function1<TeamScores?, Unit> {
    override fun invoke(scores: TeamScores?) {
        presenter.view?.showScores(scores!!)
        presenter.view?.hideProgress()
    }
}
