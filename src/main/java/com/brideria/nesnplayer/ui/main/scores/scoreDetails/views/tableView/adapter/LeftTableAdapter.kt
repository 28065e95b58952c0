/*
 * Feeds a RecyclerView one row per SectionModel: each row inflates layout_score_table_left, and
 * LeftViewHolder.bind draws the section at that position. There is only one view type, so every
 * holder created here is a LeftViewHolder and the cast in onBindViewHolder holds.
 */
package com.brideria.nesnplayer.ui.main.scores.scoreDetails.views.tableView.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.main.scores.scoreDetails.models.SectionModel
import com.brideria.nesnplayer.ui.main.scores.scoreDetails.views.tableView.viewholders.LeftViewHolder


class LeftTableAdapter(var sections: MutableList<SectionModel> = ArrayList()) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_score_table_left, parent, false)
        return LeftViewHolder(view)
    }

    override fun getItemCount(): Int {
        return sections.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val teamHolder: LeftViewHolder = holder as LeftViewHolder
        val section: SectionModel = sections[position]
        teamHolder.bind(section)
    }

    /**
     * Keeps the given list itself, not a copy, and rebinds every row, since no finer-grained
     * change is reported.
     */
    fun setData(sectionList: MutableList<SectionModel>){
        this.sections = sectionList
        notifyDataSetChanged()
    }
}
