/*
 * View contract: loading states plus showing a team's scores.
 */
package app.scores.team

import app.ui.LoadingView
import com.brideria.nesnplayer.ui.main.scores.models.TeamScores

interface ScoresView : LoadingView {
    fun showScores(teamScores: TeamScores)
}
