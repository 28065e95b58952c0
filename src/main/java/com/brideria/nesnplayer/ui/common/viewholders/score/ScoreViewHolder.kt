/*
 * Shows one game in the favorite-leagues score list with a 10dp bottom margin. bind stores the
 * game, sets the league label to the game's name, and shows either the schedule view or the score
 * view by status. Row taps and team taps both go to the Listener with the game's name as the
 * league name. Because both callbacks read the game field, they depend on bind having run first.
 */
package com.brideria.nesnplayer.ui.common.viewholders.score

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.common.viewholders.BaseViewHolder
import com.brideria.nesnplayer.ui.main.scores.models.TeamScores
import com.brideria.nesnplayer.ui.main.scores.views.ScoreScheduleView
import com.brideria.nesnplayer.ui.main.scores.views.ScoreView

class ScoreViewHolder(parent: ViewGroup, private val listener : Listener) : BaseViewHolder<ScoreViewHolderModel>(R.layout.scores_item, parent),
    ScoreView.ScoreViewListener {

    var game : TeamScores.Game? = null
    lateinit var leagueName: TextView
    lateinit var scoreView: ScoreView
    lateinit var scoreScheduleView: ScoreScheduleView

    init {
        leagueName = itemView.findViewById(R.id.league_name)
        scoreView = itemView.findViewById(R.id.score_team_item)
        scoreScheduleView = itemView.findViewById(R.id.score_schedule_item)

        // 10dp bottom margin
        val params = itemView.getLayoutParams() as ViewGroup.MarginLayoutParams
        // Same scale as densityDpi / 160: at 320 dpi the margin is round(10 * 2.0) = 20 px.
        params.setMargins(0, 0, 0, Math.round(10 * (Resources.getSystem().getDisplayMetrics().densityDpi / 160f)))
        itemView.setLayoutParams(params)
        scoreView.setOnScoreViewListener(this)

        itemView.setOnClickListener {
            // A null game name becomes an empty league name.
            listener.onScoreFavoriteLeagueRequested(game, game!!.name.orEmpty())
        }
    }

    override fun bind(model: ScoreViewHolderModel?) {
        game = model?.data?.game
        leagueName.text = model?.data?.game?.name
        // A status of exactly "scheduled" uses the schedule view. Any other value, or null, uses
        // the score view, and the unused view is set to GONE.
        if (game?.status.equals("scheduled")) {
            scoreScheduleView.setGame(model?.data?.game)
            scoreScheduleView.visibility = View.VISIBLE
            scoreView.visibility = View.GONE
        }
        else {
            scoreView.setGame(model?.data?.game, model?.data?.selectedLeague ?: "" )
            scoreView.visibility = View.VISIBLE
            scoreScheduleView.visibility = View.GONE
        }
    }

    interface Listener {
        fun onScoreFavoriteLeagueRequested(game: TeamScores.Game?, leagueName: String)
        fun onScoreFavoriteLeagueTeamRequested(team : TeamScores.Team?, leagueName: String)
    }

    override fun onTeamSelected(team: TeamScores.Team?) {
        // Uses the stored game's name as the league, or empty if the name is null.
        listener.onScoreFavoriteLeagueTeamRequested(team, game!!.name.orEmpty())
    }
}
