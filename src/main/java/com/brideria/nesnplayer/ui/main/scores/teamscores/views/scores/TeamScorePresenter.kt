/*
 * Loads a month of games through the interactor, enriches them, and delivers the result to the
 * view on the UI scheduler. It also forwards game taps to the router. Only one load is kept alive
 * at a time: teamScoreDisposable tracks the latest request inside the shared disposables set.
 */
package com.brideria.nesnplayer.ui.main.scores.teamscores.views.scores

import com.brideria.nesnplayer.providers.SchedulerProvider
import com.brideria.nesnplayer.services.api.error.ErrorHandler
import com.brideria.nesnplayer.ui.main.MainContract
import com.brideria.nesnplayer.ui.main.scores.models.TeamScores
import com.brideria.nesnplayer.ui.main.scores.views.ScoreView

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import javax.inject.Inject

class TeamScorePresenter @Inject constructor(): TeamScoreContract.Presenter {

    @JvmField @Inject var view: TeamScoreContract.View? = null
    @JvmField @Inject var interactor: TeamScoreContract.Interactor? = null
    @JvmField @Inject var router: TeamScoreContract.Router? = null

    @JvmField @Inject var schedulerProvider: SchedulerProvider? = null
    @JvmField @Inject var errorHandler: ErrorHandler? = null
    @JvmField @Inject var mainView: MainContract.MainView? = null

    private val disposables: CompositeDisposable = CompositeDisposable()
    private var teamScoreDisposable: Disposable? = null

    override fun onInitializeRequested() {}

    override fun onCleanUpRequested() {}


    override fun onTeamScoreRequested(league: String, teamId: String, month: Int, year: Int) {
        // CompositeDisposable.remove also disposes, so a quick month change cancels the older
        // load. Its result then cannot overwrite the newer one.
        teamScoreDisposable?.let { disposables.remove(it) }
        view?.showProgressDialog()

        // The API gets the converted league name, while the enrichment step below keeps the raw
        // league key.
        val selectedLeague = ScoreView.getSelectedLeagueName(league)

        val disposable = interactor?.getTeamScores(selectedLeague, teamId, month, year)
            ?.flatMap {
                Single.just(interactor?.getUpdatedTeamScores(it, league))
            }
            ?.subscribeOn(schedulerProvider?.io())
            ?.observeOn(schedulerProvider?.ui())
            ?.subscribe({ teamScores ->
                view?.showTeamScores(teamScores!!)
                view?.dismissProgressDialog()
            }, ::onError)

        disposables.add(disposable!!)
        teamScoreDisposable = disposable
    }

    override fun onScoreGameDetailsRequested(game: TeamScores.Game?, team: TeamScores.Team?, league: String) {
        router?.goToScoreGameDetails(game, team, league)
    }

    /**
     * Dismisses the progress dialog opened in onTeamScoreRequested, then hands the error handler's
     * mapped Error to the view.
     */
    private fun onError(t: Throwable) {
        view?.dismissProgressDialog()
        view?.showError(errorHandler!!.handleException(t))
    }

}
