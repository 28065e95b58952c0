/*
 * Turns one game and its detail into a RecyclerView list of mixed rows for the score detail
 * screen. setData wraps the data in GameModel rows, each tagged with one of the four companion
 * constants. getItemViewType hands that tag to onCreateViewHolder, which inflates the matching
 * layout and holder. onBindViewHolder then casts the row's payload to the type that holder
 * expects. selectedLeague is set by setData and read on every bind of a GAME_INFO row.
 */
package com.brideria.nesnplayer.ui.main.scores.scoreDetails.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.main.scores.models.GameDetail
import com.brideria.nesnplayer.ui.main.scores.models.TeamScores
import com.brideria.nesnplayer.ui.main.scores.scoreDetails.models.GameModel
import com.brideria.nesnplayer.ui.main.scores.scoreDetails.viewholders.ScoreDetailGameViewHolder
import com.brideria.nesnplayer.ui.main.scores.scoreDetails.viewholders.ScoreDetailSummaryViewHolder
import com.brideria.nesnplayer.ui.main.scores.teamscores.views.scores.viewholders.TeamScoreAdViewHolder
import com.brideria.nesnplayer.ui.main.scores.teamscores.views.scores.viewholders.TeamScoreViewHolder

/**
 * Each GameModel's payload must match its tag: TeamScores.Game for GAME_INFO, GameDetail for
 * GAME_LEADER and GAME_SUMMARY. Otherwise the cast in onBindViewHolder throws ClassCastException.
 */
class ScoreDetailsListAdapter(private val games: MutableList<GameModel> = mutableListOf()) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These values serve both as GameModel.viewType and as RecyclerView view types, so they must
     * stay distinct.
     */
    companion object {
        const val GAME_INFO = 0
        const val GAME_LEADER = 1
        const val GAME_SUMMARY = 2
        const val GAME_AD = 3
    }

    var selectedLeague = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            GAME_INFO -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.score_detail_item,
                        parent,
                        false
                    )
                TeamScoreViewHolder(view, null, false, false)
            }
            GAME_LEADER -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.layout_score_detail_game_leader,
                        parent,
                        false
                    )
                ScoreDetailGameViewHolder(
                    view
                )
            }
            GAME_SUMMARY -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.layout_score_detail_game_summary,
                        parent,
                        false
                    )
                ScoreDetailSummaryViewHolder(
                    view
                )
            }
            GAME_AD -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.team_scores_ad_item,
                        parent,
                        false
                    )
                TeamScoreAdViewHolder(view, TeamScoreAdViewHolder.AD_SCORE_DETAIL)
            }else -> throw  IllegalArgumentException("Invalid view type")
        }
    }

    /**
     * RecyclerView pools holders by view type, so returning the row's own tag keeps a holder from
     * being rebound to a row of another kind.
     */
    override fun getItemViewType(position: Int): Int {
        return games[position].viewType
    }

    override fun getItemCount(): Int {
        return games.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This switch matches the holder's class because getItemViewType returned this same tag
        // when the holder was created.
        when (games[position].viewType) {
            GAME_INFO -> {
                val viewHolder = holder as TeamScoreViewHolder
                viewHolder.bind(games[position].gameDetail as TeamScores.Game, selectedLeague)
            }
            GAME_LEADER -> {
                val viewHolder = holder as ScoreDetailGameViewHolder
                viewHolder.bind(games[position].gameDetail as GameDetail)
            }
            GAME_SUMMARY -> {
                val viewHolder = holder as ScoreDetailSummaryViewHolder
                viewHolder.bind(games[position].gameDetail as GameDetail)
            }
            GAME_AD -> {
                val viewHolder = holder as TeamScoreAdViewHolder
                // The ad row's payload is never read; bind takes no data.
                viewHolder.bind()
            }
            else -> throw IllegalArgumentException()
        }
    }

    /**
     * Rows are appended to whatever games already holds, and nothing is cleared first. Both
     * optional rows are decided from the home team only. For example, non-empty home leaders and
     * sections give five rows: INFO, AD, LEADER, SUMMARY, AD. Both null or empty give two: INFO,
     * AD.
     */
    fun setData(
        game: TeamScores.Game,
        gameDetail: GameDetail,
        league: String = ""
    ) {
        // The league is set before notifyDataSetChanged, so rebinding the game row sees the new
        // league.
        selectedLeague = league
        this.games.add(GameModel(GAME_INFO, game))
        this.games.add(GameModel(GAME_AD, game))
        if (!gameDetail.home.leaders.isNullOrEmpty()) {
            this.games.add(GameModel(GAME_LEADER, gameDetail))
        }
        if (!gameDetail.home.sections.isNullOrEmpty()) {
            this.games.add(GameModel(GAME_SUMMARY, gameDetail))
            this.games.add(GameModel(GAME_AD, game))
        }

        notifyDataSetChanged()
    }
}
