/*
 * Shows each team's summary in a RecyclerView as a heading row followed by a single table row that
 * holds that team's whole section list. setData always builds exactly four PlayerModel rows.
 * getItemViewType passes each row's tag to onCreateViewHolder. onBindViewHolder casts the payload
 * to GameDetail.Team or to the section list.
 */
package com.brideria.nesnplayer.ui.main.scores.scoreDetails.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.main.scores.models.GameDetail
import com.brideria.nesnplayer.ui.main.scores.scoreDetails.models.PlayerModel
import com.brideria.nesnplayer.ui.main.scores.scoreDetails.viewholders.ScoreDetailSummaryPlayerViewHolder
import com.brideria.nesnplayer.ui.main.scores.scoreDetails.viewholders.ScoreDetailTeamViewHolder

/**
 * This adapter uses the same tag values as the leader adapter but inflates a table layout for
 * PLAYER_INFO. A payload that doesn't match its tag makes the cast in onBindViewHolder throw.
 */
class ScoreGameSummaryListAdapter(var players: MutableList<PlayerModel> = mutableListOf()) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val TEAM_INFO = 0
        const val PLAYER_INFO = 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TEAM_INFO -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.layout_score_detail_team_heading,
                    parent, false
                )
                return ScoreDetailTeamViewHolder(
                    view
                )
            }
            PLAYER_INFO -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.layout_score_detail_summary_table,
                    parent, false
                )
                return ScoreDetailSummaryPlayerViewHolder(
                    view
                )
            }
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun getItemCount(): Int {
        return players.size
    }

    override fun getItemViewType(position: Int): Int {
        return players[position].viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (players[position].viewType) {
            TEAM_INFO -> {
                val viewHolder = holder as ScoreDetailTeamViewHolder
                viewHolder.bind(players[position].player as GameDetail.Team)
            }
            PLAYER_INFO -> {
                val viewHolder = holder as ScoreDetailSummaryPlayerViewHolder
                // One holder gets the whole section list. Because of type erasure, this cast only
                // checks that the payload is a list, not what type its elements are.
                viewHolder.bind(players[position].player as MutableList<GameDetail.Section>)
            }
            else -> throw IllegalArgumentException()
        }
    }

    /**
     * Sections are added even if null or empty, so a table row always follows each heading. Earlier
     * rows are cleared first, so a repeated call replaces them.
     */
    fun setData(gameDetail: GameDetail) {
        players.clear()
        players.add(PlayerModel(TEAM_INFO, gameDetail.home))
        players.add(PlayerModel(PLAYER_INFO, gameDetail.home.sections))
        players.add(PlayerModel(TEAM_INFO, gameDetail.away))
        players.add(PlayerModel(PLAYER_INFO, gameDetail.away.sections))
        notifyDataSetChanged()
    }
}
