/*
 * Holds the views of a score-detail heading row, found once when the holder is built. Each ID must
 * exist in the item layout, because the non-null properties throw at construction when a lookup
 * returns null.
 */
package app.scores.detail

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brideria.nesnplayer.R

class ScoreDetailHeadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val view: View = itemView

    val headingTextView: TextView = itemView.findViewById(R.id.leftTableHeadingTextView)

    val divider: View = itemView.findViewById(R.id.scoreDetailDivider)
    val dividerTop: View = itemView.findViewById(R.id.scoreDetailDividerTop)
    val dividerBottom: View = itemView.findViewById(R.id.scoreDetailDividerBottom)

}
