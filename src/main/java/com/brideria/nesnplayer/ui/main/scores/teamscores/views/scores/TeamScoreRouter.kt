/*
 * Opens a game's score details above the main content area of the injected MainActivity, and
 * releases that activity on cleanUp.
 */
package com.brideria.nesnplayer.ui.main.scores.teamscores.views.scores

import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.main.MainActivity
import com.brideria.nesnplayer.ui.main.scores.models.TeamScores
import com.brideria.nesnplayer.ui.main.scores.scoreDetails.ScoreDetailsFragment

import javax.inject.Inject

class TeamScoreRouter @Inject constructor() : TeamScoreContract.Router {

    @JvmField
    @Inject
    var mainActivity: MainActivity? = null

    override fun goToScoreGameDetails(game: TeamScores.Game?, team: TeamScores.Team?, league: String) {
        mainActivity!!.supportFragmentManager
            .beginTransaction()
            .addToBackStack(null)
            .add(R.id.main_content, ScoreDetailsFragment.newInstance(game, team, league, true))
            .commitAllowingStateLoss()
    }

    override fun cleanUp() {
        mainActivity = null
    }
}
