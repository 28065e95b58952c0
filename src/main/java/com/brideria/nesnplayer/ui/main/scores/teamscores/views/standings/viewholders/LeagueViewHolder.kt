/*
 * Binds a standings table row by handing the row's subSections and the selected standings index to
 * the StandingsTableView in its layout.
 */
package com.brideria.nesnplayer.ui.main.scores.teamscores.views.standings.viewholders

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.main.scores.teamscores.views.standings.models.StandingModel
import com.brideria.nesnplayer.ui.main.scores.teamscores.views.standings.views.tableView.StandingsTableView

class LeagueViewHolder(view: View):
        RecyclerView.ViewHolder(view) {

    /**
     * Looked up once when the holder is created, so each rebind reuses the same table view.
     */
    var standingsTableView: StandingsTableView = view.findViewById(R.id.standingsTableView)

    fun bind(standingModel: StandingModel, selectedStandings: Int) {
        standingsTableView.setData(standingModel.subSections, selectedStandings)
    }
}
