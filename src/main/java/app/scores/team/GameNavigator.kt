/*
 * Contract for opening a single game's detail screen from a team's scores list.
 */
package app.scores.team

import app.ui.Reloadable
import com.brideria.nesnplayer.ui.main.scores.models.TeamScores.Game
import com.brideria.nesnplayer.ui.main.scores.models.TeamScores.Team

interface GameNavigator : Reloadable {
    fun openGame(game: Game?, team: Team?, league: String)
}
