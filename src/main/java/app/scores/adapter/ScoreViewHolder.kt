/*
 * Binds a ScoreItem into scores_item and shows either a ScoreScheduleView or a ScoreView for its
 * game. The holder keeps the last bound game in a field. ScoreClickHandler reads it when the row
 * is tapped, and onTeamSelected uses its name as the title. Unlike the league holder, it has no
 * header toggle and adds a 10dp bottom margin to every row.
 */
package app.scores.adapter

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.main.scores.models.TeamScores
import com.brideria.nesnplayer.ui.main.scores.views.ScoreScheduleView
import com.brideria.nesnplayer.ui.main.scores.views.ScoreView
import recycler.BaseViewHolder
import recycler.ItemWrapper

class ScoreViewHolder(
    parent: RecyclerView,
    val listener: ScoreViewHolder.ScoreListener
) : BaseViewHolder(parent, R.layout.scores_item),
    ScoreView.OnScoreViewListener {

    override fun bind(itemWrapper: ItemWrapper<*>?) {
        val item = itemWrapper as ScoreItem?
        game = item?.data?.game

        leagueName.text = item?.data?.game?.name
        // Only the exact, case-sensitive status "scheduled" selects the schedule view. A null game
        // or any other status, including "created", goes to the score view.
        if (game?.status.equals("scheduled", ignoreCase = false)) {
            scheduleView.setGame(item?.data?.game)
            scheduleView.visibility = View.VISIBLE
            teamView.visibility = View.GONE
        } else {
            teamView.bindData(item?.data?.game, item?.data?.title ?: "", false)
            teamView.visibility = View.VISIBLE
            scheduleView.visibility = View.GONE
        }
    }

    val leagueName = itemView.findViewById<TextView>(R.id.league_name)

    val teamView = itemView.findViewById<ScoreView>(R.id.score_team_item)
    val scheduleView = itemView.findViewById<ScoreScheduleView>(R.id.score_schedule_item)

    /**
     * Stays null until the first bind, so a tap before then reports a null game and the title "".
     */
    var game: TeamScores.Game? = null

    /**
     * The property initializers above run first, so teamView already exists when the listener is
     * attached here.
     */
    init {
        // 10dp bottom margin
        itemView.layoutParams.also {
            (it as ViewGroup.MarginLayoutParams).setMargins(
                0,
                0,
                0,
                Math.round(10 * (Resources.getSystem().displayMetrics.densityDpi / 160f))
            )
            itemView.layoutParams = it
        }
        teamView.setOnScoreViewListener(this)

        itemView.setOnClickListener(ScoreClickHandler(this, 0))
    }

    override fun onTeamSelected(team: TeamScores.Team?) {
        listener.onScoreTeamClicked(team, game?.name ?: "")
    }

    interface ScoreListener {
        fun onScoreTeamClicked(team: TeamScores.Team?, title: String)
        fun onScoreGameClicked(game: TeamScores.Game?, title: String)
    }
}
