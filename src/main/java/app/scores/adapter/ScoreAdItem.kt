/*
 * Empty payload that marks a score ad row for the adapter's view type.
 */
package app.scores.adapter

import com.brideria.nesnplayer.R
import recycler.ItemWrapper

class ScoreAdItem(data: Data) : ItemWrapper<ScoreAdItem.Data>(data) {
    override fun getViewType() = R.id.adapter_view_type_score_ad

    class Data
}
