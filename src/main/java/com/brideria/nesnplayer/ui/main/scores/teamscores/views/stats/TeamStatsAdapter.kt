/*
 * Feeds a fixed list of StatModel rows to a RecyclerView, inflating one stats_list_item view per
 * holder and passing each row with its index to TeamStatsViewHolder.bindModel.
 */
package com.brideria.nesnplayer.ui.main.scores.teamscores.views.stats

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brideria.nesnplayer.R

class TeamStatsAdapter(private val stats: List<StatModel>) : RecyclerView.Adapter<TeamStatsViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TeamStatsViewHolder {
        return TeamStatsViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.stats_list_item,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: TeamStatsViewHolder, position: Int) {
        // The position is passed along so the holder can stripe rows by index parity.
        holder.bindModel(stats[position], position)
    }

    override fun getItemCount() = stats.size

}
