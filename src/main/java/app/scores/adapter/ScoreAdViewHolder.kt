/*
 * Inflates the same ad layout as LeagueAdViewHolder and loads the ad once when the holder is
 * created. It also gives each ad row a bottom margin so it is set apart from the next row; binding
 * has no effect.
 */
package app.scores.adapter

import android.content.res.Resources
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.main.scores.views.ScoreAdView
import mc.f_2
import recycler.BaseViewHolder
import recycler.ItemWrapper

class ScoreAdViewHolder(parent: RecyclerView) : BaseViewHolder(parent, R.layout.team_scores_ad_item) {

    override fun bind(itemWrapper: ItemWrapper<*>?) {
        val item = itemWrapper as ScoreAdItem?

    }

    init {
        (itemView as ScoreAdView).also {
            it.setAd(f_2.j)
            it.loadAd()
        }
        // 10dp bottom margin
        itemView.layoutParams.also {
            (it as ViewGroup.MarginLayoutParams).setMargins(
                0,
                0,
                0,
                Math.round(10 * (Resources.getSystem().displayMetrics.densityDpi / 160f))
            )
            // Reassigning the params applies the margin. The pixel count uses system density: at
            // 480 dpi, 10 * 480 / 160 = 30 px.
            itemView.layoutParams = it
        }
    }
}
