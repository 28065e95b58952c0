/*
 * Binds the left column of a score table, where each SectionModel becomes one row of text chosen
 * by its viewType. Type 0 shows the section name in bold with both dividers, type 1 shows the
 * player's display name in normal weight without dividers, and any other type shows the team label
 * in bold without dividers. Odd rows are shaded unless they are type 0, and the sections list is
 * read afresh on every bind.
 */
package scores.table

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.main.scores.scoreDetails.models.GameDetail
import com.brideria.nesnplayer.ui.main.scores.scoreDetails.models.SectionModel
import app.scores.detail.ScoreDetailHeadingViewHolder

class ScoreTableLeftAdapter(itemType: Int) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var sections: MutableList<SectionModel> = mutableListOf()

    override fun getItemCount(): Int = sections.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val scoreDetailHeadingViewHolder = holder as ScoreDetailHeadingViewHolder
        val sectionModel = sections[position]

        // Row parity comes from the holder's adapter position, not from the position argument.
        val index = scoreDetailHeadingViewHolder.adapterPosition
        // A holder whose adapterPosition is -1 counts as odd, since -1 % 2 is -1 in Kotlin.
        val isEven = index % 2 == 0
        val itemContainer = scoreDetailHeadingViewHolder.itemView

        //alternate color of view
        if (!isEven && sectionModel.viewType != 0)
            itemContainer.background = itemContainer.context.getDrawable(R.color.watch_background_color)
        else
            itemContainer.background = itemContainer.context.getDrawable(R.color.white_complete)

        val viewHolderType = sectionModel.viewType
        val headingTextView = scoreDetailHeadingViewHolder.headingTextView
        val dividers = listOf(scoreDetailHeadingViewHolder.dividerTop, scoreDetailHeadingViewHolder.dividerBottom)
        if (viewHolderType == 0) {
            headingTextView.text = sectionModel.name
            headingTextView.isAllCaps = false
            headingTextView.setTypeface(headingTextView.typeface, Typeface.BOLD)
            dividers.forEach { it.visibility = View.VISIBLE }
        }
        else if (sectionModel.viewType == 1) {
            // A type-1 section must carry a GameDetail.Player, or this cast throws.
            headingTextView.text = (sectionModel.player as GameDetail.Player).displayName
            headingTextView.isAllCaps = false
            headingTextView.setTypeface(headingTextView.typeface, Typeface.NORMAL)
            dividers.forEach { it.visibility = View.GONE }
        }
        else {
            headingTextView.text = headingTextView.context.getString(R.string.team)
            headingTextView.setTypeface(headingTextView.typeface, Typeface.BOLD)
            dividers.forEach { it.visibility = View.GONE }
        }
    }

    /**
     * The viewType argument is ignored, so every row uses the same layout and holder, which the
     * cast in onBindViewHolder relies on.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
            = ScoreDetailHeadingViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_score_table_left, parent, false))
}
