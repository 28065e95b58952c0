package app.scores

import app.ui.Reloadable
import com.brideria.nesnplayer.ui.main.scores.models.TeamScores

/**
 * Scores callbacks
 */
interface ScoresCallbacks : Reloadable {
  /**
   * Called when the screen's view is torn down.
   */
  fun onDetach()
  /**
   * Called when the teams item is clicked
   */
  fun onTeamClicked(team: TeamScores.Team?, sportSlug: String, fromDeepLink: Boolean)


  /**
   * Called when the score item is clicked
   */
  fun onScoreClicked(game: TeamScores.Game, sportSlug: String)
}
