/*
 * Coordinates the scores screen by asking the interactor for leagues and scores, pushing results
 * to the view, and handing navigation to the router. Loading scores runs the fetch and the local
 * team update as one Single on the io scheduler and delivers it on the ui scheduler. Games are
 * then filtered, and ads are inserted while games are shown. Subscriptions collect in a
 * CompositeDisposable, which onCleanUpRequested clears before releasing the interactor, view and
 * router.
 */
package com.brideria.nesnplayer.ui.main.scores

import com.brideria.nesnplayer.providers.SchedulerProvider
import com.brideria.nesnplayer.services.api.error.Error
import com.brideria.nesnplayer.services.api.error.ErrorHandler
import com.brideria.nesnplayer.ui.main.MainActivity
import com.brideria.nesnplayer.ui.main.MainContract
import com.brideria.nesnplayer.ui.main.account.profile.favorite.models.League
import com.brideria.nesnplayer.ui.main.scores.models.TeamScores
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class ScorePresenter @Inject constructor() : ScoreContract.Presenter {

    @JvmField @Inject
    var interactor: ScoreContract.Interactor? = null
    @JvmField @Inject
    var view: ScoreContract.View? = null
    @JvmField @Inject
    var router: ScoreContract.Router? = null
    @JvmField @Inject
    var schedulerProvider: SchedulerProvider? = null
    @JvmField @Inject
    var mainView: MainContract.MainView? = null
    @JvmField @Inject
    var errorHandler: ErrorHandler? = null

    private val disposables = CompositeDisposable()

    override fun onInitializeRequested() {
        view?.initUpperView()
        view?.initBottomViews()
        mainView?.updateViewsByViewType(MainActivity.ViewType.SCORE)
    }

    override fun onLeagueRequested() {
        val leagues = interactor?.getLeagues()
        if (leagues != null) {
            view?.showLeagues(leagues)
        }
    }

    override fun onScoreRequested(date: String, league: League) {
        // Bottom views are reset before each request so a new date or league replaces earlier
        // games; the view must be attached here.
        view!!.initBottomViews()
        val disposable = interactor
                ?.getScores(date, league)
                ?.flatMap { teamScores -> interactor?.getUpdatedScores(teamScores, league) }
                ?.subscribeOn(schedulerProvider?.io())
                ?.observeOn(schedulerProvider?.ui())
                ?.subscribe({ teamScores ->
                    if (teamScores != null) {
                        // The added map records shown game ids, so an id listed twice is displayed
                        // once; games with status "unnecessary" or "created" are never shown.
                        val added = mutableMapOf<String, String>()
                        // Number of games actually shown
                        var shown = 0
                        var i = 0
                        while (i < teamScores.games.size) {
                            if (added[teamScores.games[i].id] == null && teamScores.games[i].status != "unnecessary" && teamScores.games[i].status != "created") {
                                added[teamScores.games[i].id] = ""
                                view?.showScore(teamScores.games[i])
                                // Ads follow list positions 5, 10, 15 and so on, counted over all
                                // games, and only when the game at that position was itself shown.
                                // If the game at index 4 is skipped, no ad appears there.
                                val number = i + 1
                                if (number % 5 == 0) {
                                    view?.showScoreAd(teamScores.games[i])
                                }
                                shown++
                            }
                            ++i
                        }
                        when {
                            // With nothing shown, an empty Error is displayed. With one to four
                            // shown, one ad uses games[shown - 1], so 3 shown gives games[2],
                            // which is the last shown game only if no earlier game was skipped.
                            shown == 0 -> view?.showError(Error())
                            shown < 5 -> view?.showScoreAd(teamScores.games[shown - 1])
                        }
                    }
                }, ::onError)

        // Kept so onCleanUpRequested can dispose a request still in flight.
        disposables.add(disposable!!)
    }

    override fun onScoreGameDetailsRequested(game: TeamScores.Game, league: String) {
        router?.goToScoreGameDetails(game, league)
    }

    override fun onScoreTeamRequested(team: TeamScores.Team, league: String) {
        router?.goToScoreTeam(team, league)
    }

    /**
     * Throwables are converted by errorHandler only while a view is attached.
     */
    private fun onError(t: Throwable) {
        view?.let {
            val error: Error = errorHandler!!.handleException(t)
            it.showError(error)
        }
    }

    /**
     * Disposing first stops pending callbacks before the collaborators are cleaned up and
     * released.
     */
    override fun onCleanUpRequested() {
        disposables.clear()
        interactor!!.cleanUp()
        router!!.cleanUp()
        interactor = null
        view = null
        router = null
    }
}
