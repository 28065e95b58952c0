/*
 * Feeds a RecyclerView with a mixed list of game rows and ad rows. Each stored ScoreModel's
 * viewType decides which holder is inflated and how it is bound. setTeamScores rebuilds that list
 * from a plain list of games, inserting an ad after every fifth game, and refreshes the view. The
 * league passed with the games is stored in selectedLeague and handed to every game row when it
 * binds.
 */
package com.brideria.nesnplayer.ui.main.scores.teamscores.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.main.scores.models.ScoreModel
import com.brideria.nesnplayer.ui.main.scores.models.TeamScores
import com.brideria.nesnplayer.ui.main.scores.teamscores.views.scores.viewholders.TeamScoreAdViewHolder
import com.brideria.nesnplayer.ui.main.scores.teamscores.views.scores.viewholders.TeamScoreViewHolder

class TeamScoreListAdapter(private val listener: TeamScoreViewHolder.Listener?,
                           private val games: MutableList<ScoreModel> = mutableListOf()
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Shared by all game rows at bind time. setTeamScores overwrites it even when it keeps the old
     * rows.
     */
    var selectedLeague = ""

    companion object {
        const val SCORE_INFO = 0
        const val SCORE_AD = 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        when(viewType) {
            SCORE_INFO -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.team_scores_item,
                    parent,
                    false
                )
                TeamScoreViewHolder(view, listener, true)
            }
            SCORE_AD -> TeamScoreAdViewHolder(LayoutInflater.from(parent.context).inflate(
                R.layout.team_scores_ad_item, parent, false
            ))
            else -> throw IllegalArgumentException("Invalid view type")
        }

    override fun getItemCount() = games.size

    /**
     * The stored type must be SCORE_INFO or SCORE_AD, or creating and binding the row throws.
     */
    override fun getItemViewType(position: Int) = games[position].viewType
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = when(getItemViewType(position)) {
        // The cast holds because onCreateViewHolder builds a TeamScoreViewHolder for exactly this
        // view type.
        SCORE_INFO -> (holder as TeamScoreViewHolder).bind(games[position].game, selectedLeague)
        SCORE_AD -> (holder as TeamScoreAdViewHolder).bind()
        else -> throw IllegalArgumentException()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setTeamScores(gameList: List<TeamScores.Game>, selectedLeague: String = "") {
        this.selectedLeague = selectedLeague
        // An empty list keeps the previous rows and sends no refresh, although the league has
        // already changed.
        if(gameList.isNotEmpty()) {
            games.clear()

            for ((i, game) in gameList.withIndex()) {
                games.add(ScoreModel(SCORE_INFO, game))

                // Add ad every 5 items for scores for a team
                if((i+1) % 5 == 0) {
                    games.add(ScoreModel(SCORE_AD, game))
                }
            }

            // A full refresh is used because the inserted ads shift every later position.
            notifyDataSetChanged()
        }
    }
}
