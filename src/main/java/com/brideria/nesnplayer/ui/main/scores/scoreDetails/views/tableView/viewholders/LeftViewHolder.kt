/*
 * Draws the left-hand cell of a score table row, a single text view plus dividers, styled by the
 * section's viewType. Type 0 shows the bold section name with top and bottom dividers, type 1
 * shows a player's name in normal weight, and any other type shows the bold team label. Every
 * branch sets text, style and dividers again, because a recycled holder keeps whatever its last
 * row set.
 */
package com.brideria.nesnplayer.ui.main.scores.scoreDetails.views.tableView.viewholders

import android.graphics.Typeface
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.main.scores.models.GameDetail
import com.brideria.nesnplayer.ui.main.scores.scoreDetails.models.SectionModel

class LeftViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

    var headingTextView: TextView = view.findViewById(R.id.leftTableHeadingTextView)
    var scoreDetailDivider: View = view.findViewById(R.id.scoreDetailDivider)
    var scoreDetailDividerTop: View = view.findViewById(R.id.scoreDetailDividerTop)
    var scoreDetailDividerBottom: View = view.findViewById(R.id.scoreDetailDividerBottom)

    fun bind(section: SectionModel) {

        // Odd positions are shaded unless the row is type 0. For example, position 3 with viewType
        // 1 gets watch_background_color, while position 3 with viewType 0 stays white.
        // RighViewHolder uses the same rule.
        if (adapterPosition % 2 != 0 && section.viewType != 0) {
            view.background = view.context.getDrawable(R.color.watch_background_color)
        } else {
            view.background = view.context.getDrawable(R.color.white_complete)
        }
        if (section.viewType == 0) {
            this.headingTextView.text = section.name
            this.headingTextView.isAllCaps = false
            this.headingTextView.setTypeface(this.headingTextView.typeface, Typeface.BOLD)
            this.scoreDetailDividerTop.visibility = View.VISIBLE
            this.scoreDetailDividerBottom.visibility = View.VISIBLE
        } else if (section.viewType == 1) {
            val player = section.player as GameDetail.Player
            this.headingTextView.text = player.getPlayerName()
            this.headingTextView.isAllCaps = false
            // Typeface.create with NORMAL drops any bold left over from a recycled row, whereas
            // setTypeface with NORMAL keeps the given typeface as it is.
            this.headingTextView.setTypeface(Typeface.create(this.headingTextView.typeface, Typeface.NORMAL))
            this.scoreDetailDividerTop.visibility = View.GONE
            this.scoreDetailDividerBottom.visibility = View.GONE
        } else {
            this.headingTextView.text = this.headingTextView.context.getString(R.string.team)
            this.headingTextView.setTypeface(this.headingTextView.typeface, Typeface.BOLD)
            this.scoreDetailDividerTop.visibility = View.GONE
            this.scoreDetailDividerBottom.visibility = View.GONE
        }
    }
}
