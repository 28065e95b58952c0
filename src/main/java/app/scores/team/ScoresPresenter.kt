/*
 * Presenter contract: load one team's scores for a month and year, and handle game taps.
 */
package app.scores.team

import app.ui.PlaybackListener
import com.brideria.nesnplayer.ui.main.scores.models.TeamScores.Game
import com.brideria.nesnplayer.ui.main.scores.models.TeamScores.Team

interface ScoresPresenter : PlaybackListener {

    fun loadScores(month: Int, year: Int, league: String, teamId: String)

    fun onGameClicked(game: Game?, team: Team?, league: String)

}
