/*
 * Fills one stats_list_item row from a StatModel. It first picks a background by position parity,
 * then copies the name and 18 stat strings into stat_name and stat_1 through stat_18 in header
 * column order. Every bind looks each view up again with findViewById, and no references are kept
 * between binds.
 */
package com.brideria.nesnplayer.ui.main.scores.teamscores.views.stats

import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brideria.nesnplayer.R

class TeamStatsViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    fun bindModel(statModel: StatModel, position: Int) {

        // Even positions (0, 2, 4…), including the header, get the first color, and odd positions
        // get the second. Both branches set a color because holders are recycled, and a reused
        // view would otherwise keep the stripe from its previous row.
        if(position % 2 == 0) {
            itemView.findViewById<LinearLayout>(R.id.stat_list_item_background).setBackgroundColor(Color.parseColor("#ffffff"))
        } else {
            itemView.findViewById<LinearLayout>(R.id.stat_list_item_background).setBackgroundColor(Color.parseColor("#ecf1f7"))
        }

        itemView.findViewById<TextView>(R.id.stat_name).text = statModel.name
        // The numbered ids track the header columns, with stat_1 as GP through stat_18 as TRPL.
        // Reordering the layout columns needs the same change here.
        itemView.findViewById<TextView>(R.id.stat_1).text = statModel.gp
        itemView.findViewById<TextView>(R.id.stat_2).text = statModel.gs
        itemView.findViewById<TextView>(R.id.stat_3).text = statModel.per
        itemView.findViewById<TextView>(R.id.stat_4).text = statModel.usg
        itemView.findViewById<TextView>(R.id.stat_5).text = statModel.mpg
        itemView.findViewById<TextView>(R.id.stat_6).text = statModel.ppg
        itemView.findViewById<TextView>(R.id.stat_7).text = statModel.apg
        itemView.findViewById<TextView>(R.id.stat_8).text = statModel.reb
        itemView.findViewById<TextView>(R.id.stat_9).text = statModel.fg
        itemView.findViewById<TextView>(R.id.stat_10).text = statModel._3pt
        itemView.findViewById<TextView>(R.id.stat_11).text = statModel.ft
        itemView.findViewById<TextView>(R.id.stat_12).text = statModel.ts
        itemView.findViewById<TextView>(R.id.stat_13).text = statModel.stl
        itemView.findViewById<TextView>(R.id.stat_14).text = statModel.blk
        itemView.findViewById<TextView>(R.id.stat_15).text = statModel.pf
        itemView.findViewById<TextView>(R.id.stat_16).text = statModel.tov
        itemView.findViewById<TextView>(R.id.stat_17).text = statModel.dbl
        itemView.findViewById<TextView>(R.id.stat_18).text = statModel.trpl
    }
}
