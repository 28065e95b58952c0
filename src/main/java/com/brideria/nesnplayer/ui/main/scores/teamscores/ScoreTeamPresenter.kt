/*
 * Drives the main activity's shared views for the team scores screen: on initialize it switches
 * the main view to the team score type, and on request it shows a team's name and icon there.
 */
package com.brideria.nesnplayer.ui.main.scores.teamscores

import com.brideria.nesnplayer.ui.main.MainActivity
import com.brideria.nesnplayer.ui.main.MainContract
import com.brideria.nesnplayer.ui.main.scores.models.TeamScores
import javax.inject.Inject

class ScoreTeamPresenter @Inject constructor(): ScoreTeamContract.Presenter {

    @Inject
    @JvmField
    var interactor: ScoreTeamContract.Interactor? = null

    @Inject
    @JvmField
    var mainView: MainContract.MainView? = null

    @Inject
    @JvmField
    var router: ScoreTeamContract.Router? = null

    @Inject
    @JvmField
    var view: ScoreTeamContract.View? = null

    override fun onInitializeRequested() {
        mainView!!.updateViewsByViewType(MainActivity.ViewType.TEAM_SCORE)
    }

    override fun onCleanUpRequested() {
    }

    override fun onShowTeamTitleAndIcon(team: TeamScores.Team?) {
        // A null team leaves the title and icon unchanged; a null name is shown as an empty title.
        team?.let {
            mainView!!.showTitle(it.name.orEmpty())
            mainView!!.showLefttIcon(it.resourceId)
        }
    }
}
