/*
 * Wraps an empty payload so the adapter can place a league ad row.
 */
package app.scores.adapter

import com.brideria.nesnplayer.R
import recycler.ItemWrapper

class LeagueAdItem(data: Data) : ItemWrapper<LeagueAdItem.Data>(data) {
    override fun getViewType() = R.id.adapter_view_type_score_league_ad

    class Data
}
