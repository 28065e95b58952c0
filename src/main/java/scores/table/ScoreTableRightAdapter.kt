/*
 * Binds the stats column of a score table by passing each SectionModel's player stats to the row
 * view. Type 0 gets bold object-style cells and both dividers, and every other type gets plain
 * cells without dividers. Shading follows the same odd-row, non-type-0 rule as the left column,
 * and rows line up with it only when both adapters hold the same sections in the same order.
 */
package scores.table

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.main.scores.scoreDetails.models.GameDetail
import com.brideria.nesnplayer.ui.main.scores.scoreDetails.models.SectionModel
import app.scores.detail.ScoreDetailRowViewHolder

class ScoreTableRightAdapter(itemType: Int) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var sections: MutableList<SectionModel> = mutableListOf()

    override fun getItemCount() = sections.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val scoreDetailRowViewHolder = holder as ScoreDetailRowViewHolder
        val sectionModel = sections[position]

        // Parity uses the holder's adapter position, the same rule as the left adapter, so both columns
        // shade alike.
        val index = scoreDetailRowViewHolder.adapterPosition
        val isEven = index % 2 == 0
        val itemContainer = scoreDetailRowViewHolder.itemView

        //alternate color of view
        if (!isEven && sectionModel.viewType != 0)
            itemContainer.background = itemContainer.context.getDrawable(R.color.watch_background_color)
        else
            itemContainer.background = itemContainer.context.getDrawable(R.color.white_complete)

        val viewHolderType = sectionModel.viewType
        val scoreTableRowView = scoreDetailRowViewHolder.rowView
        val dividers = listOf(scoreDetailRowViewHolder.dividerTop, scoreDetailRowViewHolder.dividerBottom)

        when (viewHolderType) {
            0 -> {
                dividers.forEach { it.visibility = View.VISIBLE }
                // Unlike the left column, type-0 sections must carry a GameDetail.Player here too,
                // since every branch casts it.
                scoreTableRowView.populate((sectionModel.player as GameDetail.Player).stats, asObjects = true, boldText = true)
            }
            1 -> {
                dividers.forEach { it.visibility = View.GONE }
                scoreTableRowView.populate((sectionModel.player as GameDetail.Player).stats, asObjects = false, boldText = false)
            }
            else -> {
                dividers.forEach { it.visibility = View.GONE }
                scoreTableRowView.populate((sectionModel.player as GameDetail.Player).stats, asObjects = false, boldText = false)
            }
        }
    }

    /**
     * viewType is ignored; every holder is a ScoreDetailRowViewHolder, which the cast in
     * onBindViewHolder needs.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
            = ScoreDetailRowViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_score_table_right, parent, false))
}
