/*
 * Shows one game in a league's score list and forwards taps to a Listener. bind stores the model's
 * game, shows the league header only on the first row, and switches between the schedule view and
 * the score view by the game's status. Taps on the whole row send the stored game to
 * onScoreLeagueRequested. Team taps inside ScoreView come back through onTeamSelected and go to
 * onScoreLeagueTeamRequested. The game is kept in a field so both callbacks see the game from the
 * latest bind.
 */
package com.brideria.nesnplayer.ui.common.viewholders.score

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.common.viewholders.BaseViewHolder
import com.brideria.nesnplayer.ui.main.scores.models.TeamScores
import com.brideria.nesnplayer.ui.main.scores.views.ScoreScheduleView
import com.brideria.nesnplayer.ui.main.scores.views.ScoreView

class ScoreLeagueViewHolder(parent: ViewGroup, private val listener : Listener)
    : BaseViewHolder<ScoreLeagueViewHolderModel>(R.layout.scores_item, parent), ScoreView.ScoreViewListener {
    var game : TeamScores.Game? = null
    lateinit var nameContraintLayout: ConstraintLayout
    lateinit var leagueName: TextView
    lateinit var scoreView: ScoreView
    lateinit var scoreScheduleView: ScoreScheduleView

    init {
        nameContraintLayout = itemView.findViewById(R.id.leagueConstraintLayout)
        leagueName = itemView.findViewById(R.id.league_name)
        scoreView = itemView.findViewById(R.id.score_team_item)
        scoreScheduleView = itemView.findViewById(R.id.score_schedule_item)
        scoreView.setOnScoreViewListener(this)
        // The game is read when the tap happens, not when the listener is set, so a recycled
        // holder reports its current game.
        itemView.setOnClickListener {
            listener.onScoreLeagueRequested(game)
        }
    }

    override fun bind(model: ScoreLeagueViewHolderModel?) {
        game = model?.data?.game
        // Only adapter position 0 shows the league name block. GONE on the other rows also removes
        // the space the block would take.
        if (adapterPosition == 0)
            nameContraintLayout.setVisibility(View.VISIBLE)
        else nameContraintLayout.setVisibility(View.GONE)
        leagueName.text = model?.data?.game?.name
        // A null game or status makes equals return false, so such rows take the score branch.
        if (game?.status.equals("scheduled")) {
            scoreScheduleView.setGame(model?.data?.game)
            scoreScheduleView.visibility = View.VISIBLE
            scoreView.visibility = View.GONE
        }
        else {
            // A null model or Data passes an empty league string.
            scoreView.setGame(model?.data?.game, model?.data?.selectedLeague ?: "" )
            scoreView.visibility = View.VISIBLE
            scoreScheduleView.visibility = View.GONE
        }
    }

    interface Listener {
        fun onScoreLeagueRequested(game: TeamScores.Game?)
        fun onScoreLeagueTeamRequested(team : TeamScores.Team?)
    }

    /**
     * Called by scoreView, which was given this holder as its listener in init.
     */
    override fun onTeamSelected(team: TeamScores.Team?) {
      listener.onScoreLeagueTeamRequested(team)
    }
}
