/*
 * RecyclerView holder that finds the StandingsTableView once at construction; a layout without
 * that id makes the non-null assignment throw.
 */
package app.scores3

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.main.scores.teamscores.views.standings.views.tableView.StandingsTableView

class StandingsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val standingsTable: StandingsTableView = itemView.findViewById(R.id.standingsTableView)
}
