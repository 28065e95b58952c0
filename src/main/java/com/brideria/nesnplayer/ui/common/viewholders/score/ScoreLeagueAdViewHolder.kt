/*
 * Builds the league ad row from the same layout as the score ad row, and starts a medium-rectangle
 * ad load once per holder. It leaves the margin as it is, and bind ignores its model.
 */
package com.brideria.nesnplayer.ui.common.viewholders.score

import android.view.ViewGroup
import com.google.android.gms.ads.AdSize
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.common.viewholders.BaseViewHolder
import com.brideria.nesnplayer.ui.main.scores.views.ScoreAdView

class ScoreLeagueAdViewHolder(parent: ViewGroup) : BaseViewHolder<ScoreLeagueAdViewHolderModel>(R.layout.team_scores_ad_item, parent) {

  init {
    // Load the ad view.
    (itemView as ScoreAdView).setAd(AdSize.MEDIUM_RECTANGLE)
    (itemView as ScoreAdView).loadAd()
  }

  override fun bind(model: ScoreLeagueAdViewHolderModel?) {

  }
}
