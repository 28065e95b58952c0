/*
 * Builds a score-list ad row from a ScoreAdView that requests a medium-rectangle ad once, when the
 * holder is created, and adds a 10dp bottom margin. Bind ignores its model, so a recycled holder
 * keeps the ad it already loaded.
 */
package com.brideria.nesnplayer.ui.common.viewholders.score

import android.content.res.Resources
import android.view.ViewGroup
import com.google.android.gms.ads.AdSize
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.common.viewholders.BaseViewHolder
import com.brideria.nesnplayer.ui.main.scores.views.ScoreAdView

class ScoreAdViewHolder(parent: ViewGroup) : BaseViewHolder<ScoreAdViewHolderModel>(R.layout.team_scores_ad_item, parent) {

  init {
    // Load the ad view.
    (itemView as ScoreAdView).setAd(AdSize.MEDIUM_RECTANGLE)
    (itemView as ScoreAdView).loadAd()
    // 10dp bottom margin
    val params = (itemView as ScoreAdView).getLayoutParams() as ViewGroup.MarginLayoutParams
    // densityDpi / 160 is the dp-to-pixel scale, so at 480 dpi the margin is round(10 * 3.0) = 30
    // px, taken from the system display metrics.
    params.setMargins(0, 0, 0, Math.round(10 * (Resources.getSystem().getDisplayMetrics().densityDpi / 160f)))
    (itemView as ScoreAdView).setLayoutParams(params)
  }

  override fun bind(model: ScoreAdViewHolderModel?) {

  }
}
