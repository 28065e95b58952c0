/*
 * Loads standings for a league and hands the view either the built model or a mapped error. Its
 * collaborators are public fields that must be assigned before onLeagueLoaded runs, and each
 * subscription it starts is kept in disposables.
 */
package app.scores.standings

import com.brideria.nesnplayer.ui.main.MainNavigator
import com.brideria.nesnplayer.ui.main.scores.views.ScoreView
import disposables.CompositeDisposable
import errors.ErrorMapper
import app.schedule.Schedulers

class StandingsPresenterImpl : StandingsPresenter {

    @JvmField
    var repository: StandingsInteractor? = null

    @JvmField
    var router: StandingsEventsListener? = null

    @JvmField
    var navigator: MainNavigator? = null

    @JvmField
    var errorMapper: ErrorMapper? = null

    @JvmField
    var schedulers: Schedulers? = null

    @JvmField
    var view: StandingsView? = null

    @JvmField
    val disposables: CompositeDisposable

    init {

        disposables = CompositeDisposable()
    }

    override fun onLeagueLoaded(league: String, leagueName: String) {

        // Tabs are fetched with the key that ScoreView.leagueKey derives from league, while
        // requestStandings gets the raw league and display name and builds the model from those
        // tabs.
        val disposable = repository?.observeStandingsTabs(ScoreView.leagueKey(league))
            ?.flatMap { standings -> repository?.requestStandings(league, leagueName, standings) }
            ?.subscribeOn(schedulers?.io())
            ?.observeOn(schedulers?.computation())
            ?.subscribe(
                { standings -> view?.showStandings(standings) },
                { error -> view?.showError(errorMapper!!.map(error)) }
            )

        disposables.add(disposable!!)
    }
}
