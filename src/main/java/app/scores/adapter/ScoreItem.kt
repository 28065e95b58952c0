/*
 * Holds the data for a plain score row: a nullable game and the title that ScoreViewHolder hands
 * to ScoreView.bindData.
 */
package app.scores.adapter

import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.main.scores.models.TeamScores
import recycler.ItemWrapper

class ScoreItem(data: Data) : ItemWrapper<ScoreItem.Data>(data) {
    override fun getViewType() = R.id.adapter_view_type_score

    class Data {
        var game: TeamScores.Game? = null
        var title = ""
    }
}
