/*
 * Shows one game row in a team's score list. The holder keeps two child views and, on each bind,
 * shows exactly one: the schedule view for scheduled games and the score view otherwise. A row
 * click passes the most recently bound game to the listener. That game is null until bind first
 * runs.
 */
package com.brideria.nesnplayer.ui.main.scores.teamscores.views.scores.viewholders

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.main.scores.models.TeamScores
import com.brideria.nesnplayer.ui.main.scores.views.ScoreScheduleView
import com.brideria.nesnplayer.ui.main.scores.views.ScoreView

class TeamScoreViewHolder(
    val view: View,
    private val listener: Listener?,
    val showDate: Boolean = false,
    val showLive: Boolean = true
) : RecyclerView.ViewHolder(view) {

    lateinit var scoreView: ScoreView
    lateinit var scoreScheduleView: ScoreScheduleView

    var game: TeamScores.Game? = null

    init {
        // Both ids must be in the item layout, because these non-null lateinit fields cannot hold
        // a missing view.
        scoreView = itemView.findViewById(R.id.score_team_item)
        scoreScheduleView = itemView.findViewById(R.id.score_schedule_item)

        itemView.setOnClickListener {
            // The game is read at click time, so a recycled holder reports its latest bind.
            listener?.onScoreLeagueRequested(game)
        }
    }

    /**
     * selectedLeague defaults to empty and only reaches ScoreView, so scheduled games ignore it.
     */
    fun bind(game: TeamScores.Game, selectedLeague: String = "") {
        this.game = game

        // This is an exact, case-sensitive match. Any other status, including null or "Scheduled",
        // takes the score-view branch.
        if (game.status == "scheduled") {

            scoreScheduleView.apply {
                setGame(game)
                visibility = View.VISIBLE
            }
            // Each branch hides the other view, so a recycled holder never keeps both visible from
            // an earlier row.
            scoreView.visibility = View.GONE

        } else {

            scoreView.apply {
                setGame(game, selectedLeague, showDate = showDate, showLive = showLive)
                visibility = View.VISIBLE
            }

            scoreScheduleView.visibility = View.GONE
        }
    }

    interface Listener {
        fun onScoreLeagueRequested(game: TeamScores.Game?)
    }
}
