/*
 * Drives the score detail screen through nullable collaborators that are assigned from outside.
 * startLoading switches the main view to the score-detail layout and installs this presenter as
 * the back handler. loadDetails fetches a game and maps it through the same repository, then
 * passes the result, or a mapped error, to detailView. onBackPressed restores the previous score
 * layout and closes the detail view.
 */
package scoredetails

import app.schedule.Schedulers
import com.brideria.nesnplayer.ui.main.MainActivity
import com.brideria.nesnplayer.ui.main.MainNavigator
import com.brideria.nesnplayer.ui.main.scores.scoreDetails.models.GameDetail
import com.brideria.nesnplayer.ui.main.scores.views.ScoreView
import errors.ErrorMapper
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

/**
 * Presenter for the score details screen: loads game details and handles back navigation.
 */
class ScoresPresenter : ScoreDetailsPresenter, MainNavigator.BackHandler {

    var repository: GameDetailSource? = null

    var detailView: ScoreDetailsView? = null

    var router: ScoreDetailsContract? = null

    var mainView: MainNavigator? = null

    var errorMapper: ErrorMapper? = null

    var schedulers: Schedulers? = null

    private val disposables = CompositeDisposable()

    override fun startLoading() {
        mainView?.applyViewType(MainActivity.ViewType.SCORE_DETAIL)

        mainView?.swapBackHandler(this)
    }

    /**
     * The fetch receives the league name resolved by ScoreView, while the mapping step receives
     * the raw league argument.
     */
    override fun loadDetails(league: String, gameId: String) {
        disposables.add(
            repository?.fetchGameDetails(ScoreView.getSelectedLeagueName(league), gameId)
                ?.flatMap { gameDetail: GameDetail ->
                    Single.just(repository?.loadMappedGameDetail(gameDetail, league))
                }
                ?.subscribeOn(schedulers?.io())
                ?.observeOn(schedulers?.computation())
                ?.subscribe(
                    { game -> detailView?.showGameDetail(game!!) },
                    ::onError
                )!!
        )
    }

    override fun onStop() {

    }

    override fun resumeUpdates() {
        mainView?.setTitleText("")
    }

    /**
     * Goes back to the team score layout and shows the selected team when the details belong to a
     * team score; otherwise it goes back to the general score layout.
     */
    override fun onBackPressed() {
        mainView?.setToolbarTitle(null)

        if (detailView?.isTeamScore() == true) {
            mainView?.applyViewType(MainActivity.ViewType.TEAM_SCORE)
            mainView?.showTeam(detailView?.getSelectedTeam())
        } else {
            mainView?.applyViewType(MainActivity.ViewType.SCORE)
        }

        detailView?.finish()
    }

    /**
     * Shows the mapped error on the details view.
     */
    private fun onError(error: Throwable) {
        // Errors are mapped before they are shown; errorMapper must be set, because it is
        // dereferenced with !!.
        detailView?.showError(errorMapper!!.getError(error))
    }

}
