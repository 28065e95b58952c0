/*
 * Inflates team_scores_ad_item, whose root view must be a ScoreAdView, and starts its ad load once
 * when the holder is created; binding a LeagueAdItem changes nothing.
 */
package app.scores.adapter

import androidx.recyclerview.widget.RecyclerView
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.main.scores.views.ScoreAdView
import mc.f_2
import recycler.BaseViewHolder
import recycler.ItemWrapper

class LeagueAdViewHolder(parent: RecyclerView) : BaseViewHolder(parent, R.layout.team_scores_ad_item) {

    override fun bind(itemWrapper: ItemWrapper<*>?) {
        val item = itemWrapper as LeagueAdItem?

    }

    init {
        (itemView as ScoreAdView).also {
            it.setAd(f_2.j)
            it.loadAd()
        }
    }
}
