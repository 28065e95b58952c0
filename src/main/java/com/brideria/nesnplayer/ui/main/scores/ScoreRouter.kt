/*
 * Opens the team and game-detail screens by adding a fragment into R.id.main_content of the
 * injected MainActivity and recording the transaction on the back stack, so back returns to the
 * scores list. Commits allow state loss, so they still run after the activity has saved its state.
 * Once cleanUp has cleared the activity reference, any further navigation hits the non-null
 * assertion.
 */
package com.brideria.nesnplayer.ui.main.scores

import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.main.MainActivity
import com.brideria.nesnplayer.ui.main.scores.models.TeamScores
import com.brideria.nesnplayer.ui.main.scores.scoreDetails.ScoreDetailsFragment
import com.brideria.nesnplayer.ui.main.scores.teamscores.ScoreTeamFragment
import javax.inject.Inject

class ScoreRouter @Inject constructor() : ScoreContract.Router {

    @JvmField @Inject
    var mainActivity: MainActivity? = null

    override fun cleanUp() {
        mainActivity = null
    }

    override fun exit() {

    }

    override fun goToScoreTeam(team: TeamScores.Team, league: String) {
        // The fragment is added rather than replacing the current one, so the scores fragment
        // stays underneath.
        mainActivity!!.supportFragmentManager.beginTransaction().addToBackStack(null)
                .add(R.id.main_content, ScoreTeamFragment.newInstance(team, league))
                .commitAllowingStateLoss()
    }

    override fun goToScoreGameDetails(game: TeamScores.Game, league: String) {
        mainActivity!!.supportFragmentManager.beginTransaction().addToBackStack(null)
                .add(R.id.main_content, ScoreDetailsFragment.newInstance(game, null, league))
                .commitAllowingStateLoss()
    }

}
