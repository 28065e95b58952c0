/*
 * Shows one game row in a RecyclerView and switches between a schedule view and a score view by
 * the game's status. bind stores the row's game in the public game field, which stays null until
 * the first bind.
 */
package ui.scores.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.main.scores.models.TeamScores
import com.brideria.nesnplayer.ui.main.scores.views.ScoreScheduleView
import com.brideria.nesnplayer.ui.main.scores.views.ScoreView
import ui.main.routing.TabClickListener

class GameViewHolder(private val rootView: View, val listener: GameClickListener, private val compact: Boolean, private val highlight: Boolean) : RecyclerView.ViewHolder(rootView) {

    private val teamView = rootView.findViewById<ScoreView>(R.id.score_team_item)
    private val scheduleView = rootView.findViewById<ScoreScheduleView>(R.id.score_schedule_item)

    var game: TeamScores.Game? = null

    init {
        rootView.setOnClickListener(TabClickListener(this, 3))

    }

    fun bind(
        game: TeamScores.Game,
        selectedLeague: String,
    ) {
        this.game = game
        // The match is exact and case-sensitive because ignoreCase is false, so any other status,
        // including a differently cased one, shows the score view.
        val scheduled = game.status.equals("scheduled", false)
        if (scheduled) {
            scheduleView.setGame(game)
            // Both visibilities are set on every bind because holders are reused, and a recycled
            // row may still be showing the other view.
            scheduleView.visibility = View.VISIBLE
            teamView.visibility = View.GONE
        } else {
            teamView.setGame(game, selectedLeague, compact, highlight)
            teamView.visibility = View.VISIBLE
            scheduleView.visibility = View.GONE
        }
    }

    interface GameClickListener {
        fun onGameClick(game: TeamScores.Game)
    }

    companion object {
        const val INDEX = 0
    }
}
