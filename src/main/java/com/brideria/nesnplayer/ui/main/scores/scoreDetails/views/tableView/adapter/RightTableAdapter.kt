/*
 * Mirrors LeftTableAdapter for the right-hand table: one row per SectionModel, inflated from
 * layout_score_table_right and drawn by RighViewHolder.bind. There is only one view type, so the
 * cast in onBindViewHolder always holds.
 */
package com.brideria.nesnplayer.ui.main.scores.scoreDetails.views.tableView.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.main.scores.scoreDetails.models.SectionModel
import com.brideria.nesnplayer.ui.main.scores.scoreDetails.views.tableView.viewholders.RighViewHolder


class RightTableAdapter(var sections: MutableList<SectionModel> = ArrayList()) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_score_table_right, parent, false)
        return RighViewHolder(view)
    }

    override fun getItemCount(): Int = sections.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val teamHolder: RighViewHolder = holder as RighViewHolder
        val section: SectionModel = sections[position]
        teamHolder.bind(section)
    }

    /**
     * Keeps the given list itself, not a copy; notifyDataSetChanged rebinds all visible rows, so
     * each row's striping and style are worked out again.
     */
    fun setData(sectionList: MutableList<SectionModel>){
        this.sections = sectionList
        notifyDataSetChanged()
    }


}
