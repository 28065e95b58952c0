/*
 * Lists each team's leaders in a RecyclerView: a heading row for the team, then one row per
 * leading player. setData flattens a GameDetail into PlayerModel rows through setTeamPlayerList
 * and setPlayerList, tagging each row TEAM_INFO or PLAYER_INFO. getItemViewType passes that tag to
 * onCreateViewHolder. onBindViewHolder casts the payload to GameDetail.Team or GameDetail.Player
 * to match.
 */
package com.brideria.nesnplayer.ui.main.scores.scoreDetails.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.main.scores.models.GameDetail
import com.brideria.nesnplayer.ui.main.scores.scoreDetails.models.PlayerModel
import com.brideria.nesnplayer.ui.main.scores.scoreDetails.viewholders.ScoreDetailPlayerViewHolder
import com.brideria.nesnplayer.ui.main.scores.scoreDetails.viewholders.ScoreDetailTeamViewHolder

/**
 * Every adapter callback reads this flat row list. A payload whose class doesn't match its tag
 * makes onBindViewHolder throw ClassCastException.
 */
class ScoreGameLeaderListAdapter(var players: MutableList<PlayerModel> = mutableListOf()) :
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
                    R.layout.layout_score_detail_team_player,
                    parent, false
                )
                return ScoreDetailPlayerViewHolder(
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
                val viewHolder = holder as ScoreDetailPlayerViewHolder
                // Player rows built by setPlayerList always carry their leader key as label; the
                // fallback only covers a PlayerModel added without one.
                viewHolder.bind(players[position].player as GameDetail.Player, players[position].label ?: "")
            }
            else -> throw IllegalArgumentException()
        }
    }

    /**
     * Home heading and leaders come first, then away; both headings are added even when a team has
     * no leaders. Calling again replaces the earlier rows.
     */
    fun setData(gameDetail: GameDetail) {
        players.clear()
        players.add(PlayerModel(TEAM_INFO, gameDetail.home))
        setTeamPlayerList(gameDetail.home.leaders)
        players.add(PlayerModel(TEAM_INFO, gameDetail.away))
        setTeamPlayerList(gameDetail.away.leaders)
        notifyDataSetChanged()
    }

    /**
     * A null or empty map adds no player rows, so only the team heading shows. HashMap iteration
     * order is unspecified, so leader categories can appear in any order.
     */
    private fun setTeamPlayerList(leaders: HashMap<String, List<GameDetail.Player>>?) {
        if (!leaders.isNullOrEmpty()) {
            leaders.entries.forEach { entry ->
                setPlayerList(entry.value, entry.key)
            }
        }
    }

    /**
     * Each player becomes one row labelled with its category key, and a null or empty list adds
     * none. For example, a key holding two players adds two PLAYER_INFO rows, both labelled with
     * that key.
     */
    private fun setPlayerList(items: List<GameDetail.Player>?, key: String) {
        if (!items.isNullOrEmpty()) {
            items.forEach {
                players.add(
                    PlayerModel(PLAYER_INFO, it).apply {
                        this.label = key
                    }
                )
            }
        }
    }
}
