/*
 * Draws the right-hand cells of a score table row by passing the section's player stats to
 * ScoreTableRowView.populate. Background striping follows the same odd-position rule as
 * LeftViewHolder, and the dividers show only for viewType 0. All three branches cast
 * section.player to GameDetail.Player, so every section bound here, headings included, must carry
 * one.
 */
package com.brideria.nesnplayer.ui.main.scores.scoreDetails.views.tableView.viewholders

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.main.scores.models.GameDetail
import com.brideria.nesnplayer.ui.main.scores.scoreDetails.models.SectionModel
import com.brideria.nesnplayer.ui.main.scores.scoreDetails.views.tableView.ScoreTableRowView

class RighViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

    var scoreDetailTableRowView: ScoreTableRowView =
        view.findViewById(R.id.scoreDetailLinearLayout)
    var scoreDetailDivider: View = view.findViewById(R.id.scoreDetailDivider)
    var scoreDetailDividerTop: View = view.findViewById(R.id.scoreDetailDividerTop)
    var scoreDetailDividerBottom: View = view.findViewById(R.id.scoreDetailDividerBottom)

    fun bind(section: SectionModel) {
        // The white reset in the else branch matters because a recycled row may still carry the
        // shaded drawable.
        if (adapterPosition % 2 != 0 && section.viewType != 0) {
            view.background = view.context.getDrawable(R.color.watch_background_color)
        } else {
            view.background = view.context.getDrawable(R.color.white_complete)
        }
        if (section.viewType == 0) {
            this.scoreDetailDividerTop.visibility = View.VISIBLE
            this.scoreDetailDividerBottom.visibility = View.VISIBLE
            val player = section.player as GameDetail.Player
            // Type 0 passes asObjects = true with bold text, type 1 passes false with normal text,
            // and any other type passes false with bold text.
            this.scoreDetailTableRowView.populate(player.stats, asObjects = true, boldText = true)
        } else if (section.viewType == 1) {
            this.scoreDetailDividerTop.visibility = View.GONE
            this.scoreDetailDividerBottom.visibility = View.GONE
            val player: GameDetail.Player = section.player as GameDetail.Player
            this.scoreDetailTableRowView.populate(
                player.stats,
                asObjects = false,
                boldText = false
            )
        } else {
            this.scoreDetailDividerTop.visibility = View.GONE
            this.scoreDetailDividerBottom.visibility = View.GONE
            val player: GameDetail.Player = section.player as GameDetail.Player
            this.scoreDetailTableRowView.populate(player.stats, asObjects = false, boldText = true)
        }
    }
}
