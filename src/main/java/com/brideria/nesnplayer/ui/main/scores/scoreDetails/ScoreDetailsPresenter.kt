/*
 * Presents a game's detail. It sets the main view's mode and title, loads the detail through the
 * interactor off the UI thread, and shows either the result or an error on the view. All
 * subscriptions are kept in one composite, so onCleanUpRequested cancels any pending load.
 */
package com.brideria.nesnplayer.ui.main.scores.scoreDetails

import com.brideria.nesnplayer.providers.SchedulerProvider
import com.brideria.nesnplayer.services.api.error.ErrorHandler
import com.brideria.nesnplayer.ui.main.MainActivity
import com.brideria.nesnplayer.ui.main.MainContract
import com.brideria.nesnplayer.ui.main.scores.models.TeamScores
import com.brideria.nesnplayer.ui.main.scores.views.ScoreView

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class ScoreDetailsPresenter @Inject
constructor() : ScoreDetailsContract.Presenter {

    @JvmField @Inject
    var schedulerProvider: SchedulerProvider? = null

    @JvmField @Inject
    var interactor: ScoreDetailsContract.Interactor? = null

    @JvmField @Inject
    var router: ScoreDetailsContract.Router? = null

    @JvmField @Inject
    var view: ScoreDetailsContract.View? = null

    @JvmField @Inject
    var mainView: MainContract.MainView? = null

    @JvmField @Inject
    var errorHandler: ErrorHandler? = null

    private val disposables = CompositeDisposable()

    override fun onInitializeRequested() {
        mainView?.updateViewsByViewType(MainActivity.ViewType.SCORE_DETAIL)
    }

    override fun onShowGameTitle(game: TeamScores.Game?) {
        game?.let {
            val title = "${game.home.shortName} @ ${game.away.shortName}"
            mainView?.showTitle(title)
        }
    }

    override fun onGameDetailRequested(league: String, gameId: String) {
        // The converted name goes to the API call, while the original league key is what
        // getUpdatedGameDetail matches on.
        val newLeagueName = ScoreView.getSelectedLeagueName(league)
        val disposable = interactor?.getGameDetail(newLeagueName, gameId)
                ?.flatMap {
                    // The reshaping runs inside the chain, so it also executes on the io
                    // scheduler, and any exception it throws reaches onError.
                    Single.just(interactor?.getUpdatedGameDetail(it, league))
                }
                ?.subscribeOn(schedulerProvider?.io())
                ?.observeOn(schedulerProvider?.ui())
                ?.subscribe(
                        { view?.showGameDetail(it!!) },
                        this::onError
                )

        // Tracked so that cleanup disposes the request before its result can reach the view.
        disposables.add(disposable!!)
    }

    override fun onCleanUpRequested() {
        // Unlike dispose, clear leaves the composite usable for later requests.
        disposables.clear()
    }

    private fun onError(throwable: Throwable) {
        view?.let {
            // Errors are dropped when no view is attached; otherwise the handler turns the
            // throwable into a resource to show.
            val errorResource = errorHandler!!.handleException(throwable)
            it.showError(errorResource)
        }
    }
}
