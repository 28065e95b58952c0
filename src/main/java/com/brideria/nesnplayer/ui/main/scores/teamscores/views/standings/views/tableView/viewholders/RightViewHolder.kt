/*
 * Fills the statistics side of a standings row by passing the section's StandingTeam stats to
 * StandingsTableRowView.populateStats, with both flags true for section headers (viewType 0) and
 * false for team rows (1). Shading follows the same odd-position rule as LeftViewHolder, so both
 * halves of a row get the same background.
 */
package com.brideria.nesnplayer.ui.main.scores.teamscores.views.standings.views.tableView.viewholders

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.main.scores.scoreDetails.models.SectionModel
import com.brideria.nesnplayer.ui.main.scores.teamscores.views.standings.models.TeamStandings.StandingTeam
import com.brideria.nesnplayer.ui.main.scores.teamscores.views.standings.views.tableView.StandingsTableRowView

class RightViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
    var standingsTableRowView: StandingsTableRowView =
        view.findViewById(R.id.standingsDetailLinearLayout)
    var standingsDivider: View = view.findViewById(R.id.standingsDetailDivider)
    var standingsDividerTop: View = view.findViewById(R.id.standingsDetailDividerTop)
    var standingsDividerBottom: View = view.findViewById(R.id.standingsDetailDividerBottom)

    /**
     * Both handled types, header rows included, need section.player to be a StandingTeam with
     * non-null stats, or the cast or the !! throws.
     */
    fun bind(section: SectionModel) {
        // Odd rows are shaded, except section headers (view type 0)
        if (adapterPosition % 2 != 0 && section.viewType != 0) {
            view.background = view.context.getDrawable(R.color.watch_background_color)
        } else {
            view.background = view.context.getDrawable(R.color.white_complete)
        }

        // A viewType other than 0 or 1 changes neither the dividers nor the stats.
        when (section.viewType) {
            0 -> {
                standingsDividerTop.visibility = View.VISIBLE
                standingsDividerBottom.visibility = View.VISIBLE
                standingsTableRowView.populateStats(
                    (section.player as StandingTeam).stats!!,
                    true,
                    true
                )
            }

            1 -> {
                // Hidden explicitly because this holder may have been bound as a header before it
                // was recycled.
                standingsDividerTop.visibility = View.GONE
                standingsDividerBottom.visibility = View.GONE
                standingsTableRowView.populateStats(
                    (section.player as StandingTeam).stats!!,
                    false,
                    false
                )
            }
        }
    }
}
