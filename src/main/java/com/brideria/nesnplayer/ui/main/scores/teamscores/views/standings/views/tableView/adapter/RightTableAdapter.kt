/*
 * Works like the left adapter but for the statistics side: one row per SectionModel, inflated from
 * the right table layout and bound by RightViewHolder, with no standings index because only the
 * left side prints ranks.
 */
package com.brideria.nesnplayer.ui.main.scores.teamscores.views.standings.views.tableView.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.main.scores.scoreDetails.models.SectionModel
import com.brideria.nesnplayer.ui.main.scores.teamscores.views.standings.views.tableView.viewholders.RightViewHolder

class RightTableAdapter(var sections: MutableList<SectionModel> = mutableListOf()) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.layout_standings_table_right,
            parent,
            false
        )
        return RightViewHolder(view)
    }

    override fun getItemCount(): Int {
        return sections.size
    }

    /**
     * The cast holds because onCreateViewHolder only returns RightViewHolder; given the same list
     * as the left adapter, position n here binds the same section as position n there.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        (holder as RightViewHolder).bind(sections[position])
    }

    fun setData(sectionList: MutableList<SectionModel>) {
        // Keeps the passed list itself, not a copy, and rebinds every row.
        sections = sectionList
        notifyDataSetChanged()
    }
}
