/*
 * Binds a LeagueScoreItem into the scores_item layout. Games that have not started go to a
 * ScoreScheduleView, and all other games go to a ScoreView, so exactly one of the two is visible.
 * The game field is set on each bind and read later by ViewClickHandler type 0, so a tap on the
 * row reports the game most recently bound. A tap on a team inside the ScoreView calls
 * onTeamSelected, which forwards to the listener with the flag set to false.
 */
package app.scores.adapter

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.main.scores.models.TeamScores
import com.brideria.nesnplayer.ui.main.scores.views.ScoreScheduleView
import com.brideria.nesnplayer.ui.main.scores.views.ScoreView
import recycler.BaseViewHolder
import recycler.ItemWrapper

class LeagueScoreViewHolder(
    parent: RecyclerView,
    val listener: Listener
) : BaseViewHolder(parent, R.layout.scores_item),
    ScoreView.OnScoreViewListener {

    override fun bind(itemWrapper: ItemWrapper<*>?) {
        val item = itemWrapper as LeagueScoreItem?
        game = item?.data?.game
        val actualPosition = e()

        // Only the row for which e() returns 0 shows the league header; every other row hides it
        // with GONE so it takes no space.
        when (actualPosition) {
            0 -> {
                leagueLayout.visibility = View.VISIBLE
            }
            else -> {
                leagueLayout.visibility = View.GONE
            }
        }
        leagueName.text = item?.data?.game?.name
        // The match is case-sensitive, so "Scheduled" goes to the score branch. A null game makes
        // both equals calls false, so it reaches bindData with null.
        if (game?.status.equals("scheduled", ignoreCase = false) || game?.status.equals("created", ignoreCase = false)) {
            scheduleView.setGame(item?.data?.game)
            scheduleView.visibility = View.VISIBLE
            teamView.visibility = View.GONE
        } else {
            teamView.bindData(item?.data?.game, item?.data?.title ?: "", false)
            teamView.visibility = View.VISIBLE
            scheduleView.visibility = View.GONE
        }
    }
    /**
     * These views are looked up in declaration order before the init block runs, which uses
     * teamView, so they must stay above it.
     */
    val leagueLayout = itemView.findViewById<ConstraintLayout>(R.id.leagueConstraintLayout)
    val leagueName = itemView.findViewById<TextView>(R.id.league_name)
    val teamView = itemView.findViewById<ScoreView>(R.id.score_team_item)
    val scheduleView = itemView.findViewById<ScoreScheduleView>(R.id.score_schedule_item)
    var game: TeamScores.Game? = null

    override fun onTeamSelected(team: TeamScores.Team?) {
        listener.onLeagueTeamClicked(team, false)
    }

    init {
        teamView.setOnScoreViewListener(this)

        itemView.setOnClickListener(ViewClickHandler(this, 0))
    }

    interface Listener {
        fun onLeagueTeamClicked(team: TeamScores.Team?, flag: Boolean)
        fun onLeagueGameClicked(game: TeamScores.Game?)
    }
}
