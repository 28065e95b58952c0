/*
 * Builds and hosts one Google Ad Manager banner inside this layout. setAd creates the ad view,
 * sizes it, centres it horizontally, picks a random ad unit from remote config and adds it as a
 * child. loadAd then requests an ad for that view, so setAd must run first.
 */
package com.brideria.nesnplayer.ui.main.scores.views

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView

import config.RemoteConfigHolder

class ScoreAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    RelativeLayout(context, attrs, 0) {

    lateinit var scorePublisherAdView: AdManagerAdView
    /**
     * Picks one entry at random from the remote-config ad unit list, so repeated calls may return
     * different units; when the config, the list or the API is missing or the list is empty, it
     * returns an empty string.
     */
    private fun getUnitId(): String {
        RemoteConfigHolder.remoteApi?.googleAdUnits?.let { list ->
            if (list.isNotEmpty()){
                return list[list.indices.random()]
            }
        }
        return ""
    }

    /**
     * Reads the lateinit scorePublisherAdView, so calling this before setAd throws
     * UninitializedPropertyAccessException.
     */
    fun loadAd(){
        val adRequestBuilder = AdManagerAdRequest
            .Builder()
        val adRequest: AdManagerAdRequest = adRequestBuilder.build()
        val adView = scorePublisherAdView
        adView.loadAd(adRequest)

    }
    /**
     * Each call creates a new ad view and adds it without removing any earlier one, so calling it
     * twice leaves two ad views as children.
     */
    fun setAd(adSize: AdSize){
        scorePublisherAdView = AdManagerAdView(context)
        val layoutParams = RelativeLayout.LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
        scorePublisherAdView.layoutParams = layoutParams
        scorePublisherAdView.setAdSizes(adSize)
        scorePublisherAdView.adUnitId = getUnitId()
        addView(scorePublisherAdView)

    }

}
