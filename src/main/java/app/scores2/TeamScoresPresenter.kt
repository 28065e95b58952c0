/*
 * PlaybackListener that can also show the scores tab and a team's header; the fragment calls both
 * from onResume.
 */
package app.scores2

import app.ui.PlaybackListener
import com.brideria.nesnplayer.ui.main.scores.models.TeamScores

interface TeamScoresPresenter : PlaybackListener {

    fun showScoresTab()

    fun showTeam(team: TeamScores.Team?)
}
