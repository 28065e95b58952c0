/*
 * Feeds a RecyclerView one row per SectionModel, inflated from the left table layout and drawn by
 * LeftViewHolder, which also gets the selected standings index so it can pick which rank to print.
 */
package com.brideria.nesnplayer.ui.main.scores.teamscores.views.standings.views.tableView.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.main.scores.scoreDetails.models.SectionModel
import com.brideria.nesnplayer.ui.main.scores.teamscores.views.standings.views.tableView.viewholders.LeftViewHolder

class LeftTableAdapter(
    var sections: MutableList<SectionModel> = mutableListOf()
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Compared against STANDINGS ordinals in LeftViewHolder; stays 0 until setData passes another
     * value.
     */
    private var selectedStandings = 0

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.layout_standings_table_left,
            parent,
            false
        )
        return LeftViewHolder(view)
    }

    override fun getItemCount(): Int {
        return sections.size
    }

    /**
     * The cast holds because onCreateViewHolder only returns LeftViewHolder, and viewType is
     * ignored because every row uses one layout and bind switches content by section.viewType.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        (holder as LeftViewHolder).bind(sections[position], selectedStandings)
    }

    fun setData(
        sectionList: MutableList<SectionModel>,
        selectedStandings: Int
    ) {
        this.selectedStandings = selectedStandings
        sections = sectionList
        // Every row is rebound, since a new selectedStandings can change the rank shown on all of
        // them.
        notifyDataSetChanged()
    }
}
