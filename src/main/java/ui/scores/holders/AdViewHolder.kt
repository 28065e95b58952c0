/*
 * Sets up a ScoreAdView as soon as the holder is created. adType picks the ad size, the ad is
 * loaded, and only type 1 changes the layout.
 */
package ui.scores.holders

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdSize
import com.brideria.nesnplayer.ui.main.scores.views.ScoreAdView

class AdViewHolder(private val view: View, adType: Int) : RecyclerView.ViewHolder(view) {
    init {
        val adView = view as ScoreAdView
        // Any adType other than 0, 1 or 2 falls back to a banner.
        val adEnum = when (adType) {
            0 -> AdSize.MEDIUM_RECTANGLE
            1 -> AdSize.BANNER
            2 -> AdSize.LARGE_BANNER
            else -> AdSize.BANNER
        }
        adView.setAd(adEnum)
        adView.loadAd()

        // Type 1 gets a 10dp top margin.
        if (adType == 1) {
            val params = view.layoutParams as ViewGroup.MarginLayoutParams
            // Converts 10dp to pixels using the system display metrics, so at 480 dpi 480 / 160 *
            // 10 gives 30 px.
            val height = Resources.getSystem().displayMetrics.densityDpi / 160f * 10
            params.setMargins(0, (Math.round(height)), 0, 0)
            view.layoutParams = params
        }
    }
}
