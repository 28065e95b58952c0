/*
 * Opens a game by swapping ScoreDetailsFragment into the score_root container among the hosting
 * scores screen's child fragments.
 */
package app.scores.team

import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.main.scores.models.TeamScores.Game
import com.brideria.nesnplayer.ui.main.scores.models.TeamScores.Team
import scoredetails.ScoreDetailsFragment
import app.scores.ScoresScreen

class GameNavigatorImpl internal constructor() : GameNavigator {

    /**
     * Must be assigned before openGame; while it is null, openGame does nothing.
     */
    internal var fragment: ScoresScreen? = null

    override fun openGame(game: Game?, team: Team?, league: String) {
        fragment?.childFragmentManager?.beginTransaction()
            ?.addToBackStack("ScoreGame")
            ?.replace(
                R.id.score_root,
                ScoreDetailsFragment.newInstance(
                    game, team, league, true
                )
            )
            ?.commit()
    }

}
