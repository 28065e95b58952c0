package com.brideria.nesnplayer.ui.main.scores.views

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

import com.google.android.gms.common.internal.o_2
import com.google.android.gms.internal.ads.ds_2
import com.google.android.gms.internal.ads.vq_2
import com.google.android.gms.internal.ads.z80

import config.ConfigService

import ads.client.n_2

import mc.f_2

import nc.a_2
import nc.b_2
import nc.e_2

class ScoreAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    RelativeLayout(context, attrs, 0) {

    lateinit var scorePublisherAdView: b_2
    /**
     * Picks one ad unit id at random from the remote config list on each call, so repeated setAd
     * calls can get different units.
     */
    private fun getUnitId(): String {
        ConfigService.remoteApi?.wordpress?.let { list ->
            if (list.isNotEmpty()){
                return list[list.indices.random()]
            }
        }
        // Empty or missing config list falls back to an empty unit id.
        return ""
    }

    fun loadAd(){
        val adRequestBuilder = a_2
            .a_3()
        val adRequest: mc.e_2 = a_2(adRequestBuilder)
        val adView = scorePublisherAdView
        // The message text states the main UI thread rule, and the single-letter helper is given
        // no other meaning here.
        o_2.d("#008 Must be called on the main UI thread.")
        vq_2.b(adView.context)
        // Load in the background when the ad flags allow it
        if (ds_2.d.d() as Boolean) {
            if (n_2.d.c.a(vq_2.Z7) as Boolean) {
                z80.a.execute(e_2(0, adView, adRequest))
                return
            }
        }
        // Synchronous path, taken when either flag check is false.
        adView.h.b(adRequest.a)

    }
    fun setAd(adSize: f_2){
        // Creates a new ad view on every call; loadAd uses the latest one and throws if setAd was
        // never called first.
        scorePublisherAdView = b_2(context)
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
