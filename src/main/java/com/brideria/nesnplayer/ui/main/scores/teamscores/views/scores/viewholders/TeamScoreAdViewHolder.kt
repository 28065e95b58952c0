/*
 * Shows an ad row in a score list and sets it up entirely at construction: the ad size is picked
 * from the view type, then set and loaded on the item view, which is cast to ScoreAdView. Only the
 * score-detail type also gets a top margin. Since bind is empty, rebinding a recycled holder never
 * reloads its ad.
 */
package com.brideria.nesnplayer.ui.main.scores.teamscores.views.scores.viewholders

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.AdSize
import com.brideria.nesnplayer.ui.main.scores.views.ScoreAdView

class TeamScoreAdViewHolder(
    val view: View,
    val viewType: Int = AD_TEAM_SCORE
) : RecyclerView.ViewHolder(view) {

    /**
     * Unknown view types fall back to BANNER, the same size as AD_SCORE_DETAIL.
     */
    private fun getBannerSize(viewType: Int): AdSize = when (viewType) {
        AD_TEAM_SCORE -> AdSize.MEDIUM_RECTANGLE
        AD_SCORE_DETAIL -> AdSize.BANNER
        AD_STANDINGS -> AdSize.LARGE_BANNER
        else -> AdSize.BANNER
    }

    init {
        (itemView as ScoreAdView).apply {
            setAd(getBannerSize(viewType))
            loadAd()
        }
        if (viewType == AD_SCORE_DETAIL) {
            // The cast throws if the item view's layout params are not MarginLayoutParams.
            itemView.layoutParams.let { params ->
                params as ViewGroup.MarginLayoutParams
                // 10dp top margin converted to pixels
                val height = Resources.getSystem().displayMetrics.densityDpi / 160f
                val top = Math.round(10 * height)
                params.setMargins(0, top, 0, 0)
                // Assigning the params back makes the view lay out again with the new margin.
                itemView.layoutParams = params
            }
        }
    }

    fun bind() {

    }

    companion object {
        const val AD_TEAM_SCORE = 0
        const val AD_SCORE_DETAIL = 1
        const val AD_STANDINGS = 2
    }

}
