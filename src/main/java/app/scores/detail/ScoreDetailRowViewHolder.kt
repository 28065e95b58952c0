/*
 * Holds the views of a score-detail table row, found once when the holder is built. Each ID must
 * exist in the item layout, and the row layout ID must be a ScoreTableRowView, or construction
 * throws.
 */
package app.scores.detail

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.main.scores.scoreDetails.views.tableView.ScoreTableRowView

class ScoreDetailRowViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val view: View = itemView

    val rowView: ScoreTableRowView = itemView.findViewById(R.id.scoreDetailLinearLayout)

    val divider: View = itemView.findViewById(R.id.scoreDetailDivider)
    val dividerTop: View = itemView.findViewById(R.id.scoreDetailDividerTop)
    val dividerBottom: View = itemView.findViewById(R.id.scoreDetailDividerBottom)

}
