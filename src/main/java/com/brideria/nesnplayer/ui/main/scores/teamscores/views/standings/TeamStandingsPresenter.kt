package com.brideria.nesnplayer.ui.main.scores.teamscores.views.standings

import com.brideria.nesnplayer.providers.SchedulerProvider
import com.brideria.nesnplayer.services.api.error.ErrorHandler
import com.brideria.nesnplayer.ui.main.MainContract
import com.brideria.nesnplayer.ui.main.scores.views.ScoreView
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * Requests standings on the IO scheduler, filters them into tabs, and delivers the result or an
 * error on the UI scheduler.
 */
class TeamStandingsPresenter @Inject constructor() : TeamStandingsContract.Presenter {
    /**
     * Used to handle exceptions
     */
    @JvmField @Inject
    var errorHandler: ErrorHandler? = null

    /**
     * Used to manage threaded operations
     */
    @JvmField @Inject
    var schedulerProvider: SchedulerProvider? = null

    /**
     * Used to manage disposables
     */
    private val disposables = CompositeDisposable()

    /**
     * A null interactor makes the chain null, and the !! below throws before anything is
     * subscribed.
     */
    @JvmField @Inject
    /**
     * @inheritdoc
     */
    var interactor: TeamStandingsContract.Interactor? = null

    /**
     * Injected, but not used by the code in this class.
     */
    @JvmField @Inject
    /**
     * @inheritdoc
     */
    var mainView: MainContract.MainView? = null

    /**
     * Injected, but not used by the code in this class.
     */
    @JvmField @Inject
    /**
     * @inheritdoc
     */
    var router: TeamStandingsContract.Router? = null

    /**
     * The view is read when results arrive, so a null view drops the result and any error
     * silently.
     */
    @JvmField @Inject
    /**
     * @inheritdoc
     */
    var view: TeamStandingsContract.View? = null

    /**
     *
     * Method: onInitializeRequested
     */
    override fun onInitializeRequested() {
        // Do nothing for now
    }

    /**
     *
     * Method: onTeamStandingsRequested
     */
    override fun onTeamStandingsRequested(league: String, leagueName: String) {
        // Get the league name
        val selectedLeagueName = ScoreView.getSelectedLeagueName(league)

        // Perform the operation of getting the scores
        disposables.add(
                interactor?.getTeamStandings(selectedLeagueName)
                        ?.flatMap { standings ->
                            interactor?.getFilterTeamStandings(standings, league, leagueName)
                        }
                        ?.subscribeOn(schedulerProvider?.io())
                        ?.observeOn(schedulerProvider?.ui())
                        ?.subscribe({
                            // Check the view for the standings
                            view?.showStandingsScores(it!!)
                        }, ::onError)!!
        )
    }

    /**
     *
     * Method: onError
     *
     * This method will handle the error of the standings via a snack bar
     */
    private fun onError(throwable: Throwable) {
        // Check the view
        view?.let {
            // Get the error
            val error = errorHandler!!.handleException(throwable)
            // errorHandler must be injected before any error arrives, or the !! above throws here.
            it.showError(error)
        }

    }

    /**
     *
     * Method: onCleanUpRequested
     */
    override fun onCleanUpRequested() {
        // Cancel any pending requests
        disposables.clear()
    }
}
