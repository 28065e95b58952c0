/*
 * Holds the data for a league score row: the game to show, which may be null, and a title that
 * LeagueScoreViewHolder passes to ScoreView.bindData.
 */
package app.scores.adapter

import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.main.scores.models.TeamScores
import recycler.ItemWrapper

class LeagueScoreItem(data: Data) : ItemWrapper<LeagueScoreItem.Data>(data) {
    override fun getViewType() = R.id.adapter_view_type_league_score

    class Data {
        var game: TeamScores.Game? = null
        var title = ""
    }
}
