/*
 * Implemented by the fragment: flags and team come from its arguments, showGameDetail fills the
 * list, and finish is forwarded to its parent fragment manager.
 */
package scoredetails

import app.ui.LoadingView
import com.brideria.nesnplayer.ui.main.scores.models.TeamScores
import com.brideria.nesnplayer.ui.main.scores.scoreDetails.models.GameDetail

interface ScoreDetailsView : LoadingView {
    fun isTeamScore(): Boolean
    fun getSelectedTeam(): TeamScores.Team?
    fun showGameDetail(gameDetail: GameDetail)
    fun finish()
}
