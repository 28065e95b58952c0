/*
 * Drives the main navigator for the team scores screen and doubles as its back handler. Every
 * collaborator is a nullable field that is set from outside, and each call is skipped while its
 * target is null.
 */
package app.scores2

import com.brideria.nesnplayer.ui.main.MainActivity
import com.brideria.nesnplayer.ui.main.MainNavigator
import com.brideria.nesnplayer.ui.main.scores.models.TeamScores

class TeamScoresPresenterImpl : TeamScoresPresenter, MainNavigator.BackHandler {

    var mainNavigator: MainNavigator? = null
    var host: ScoresHostView? = null
    var tabView: ScoresTabView? = null
    var scoresView: ScoresBaseView? = null

    override fun onPlaybackStart() {
        // Do nothing
    }

    override fun showScoresTab() {
        // Registers this presenter as the back handler before switching the view type, so
        // handleDeepLink receives later back events.
        mainNavigator?.swapBackHandler(this)
        mainNavigator?.applyViewType(MainActivity.ViewType.TEAM_SCORE)
    }

    override fun showTeam(team: TeamScores.Team?) {
        // A null team leaves the current title and image unchanged.
        team?.let {
            mainNavigator?.setTitleText(it.name)
            mainNavigator?.setRightImageResource(it.resourceId)
        }
    }

    override fun onPlaybackStop() {
        // Do nothing
    }

    override fun handleDeepLink() {
        // Clears the back handler, switches the navigator back to the SCORE view and then asks the
        // host to finish.
        mainNavigator?.backHandler = null
        mainNavigator?.applyViewType(MainActivity.ViewType.SCORE)
        host?.finish()
    }
}
