/*
 * Wraps a ScoreTableView found in the row layout. Each time the row is bound, bind hands the list
 * of GameDetail sections to the table view, which does the rendering.
 */
package com.brideria.nesnplayer.ui.main.scores.scoreDetails.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.main.scores.models.GameDetail
import com.brideria.nesnplayer.ui.main.scores.scoreDetails.views.tableView.ScoreTableView

class ScoreDetailSummaryPlayerViewHolder(val view: View): RecyclerView.ViewHolder(view) {
    var scoreTableView: ScoreTableView = view.findViewById(R.id.scoreTableView)

    fun bind(sections: MutableList<GameDetail.Section>) {
        scoreTableView.setData(sections)
    }
}
