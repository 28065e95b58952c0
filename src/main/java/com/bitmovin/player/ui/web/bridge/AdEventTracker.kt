package com.bitmovin.player.ui.web.bridge

import com.bitmovin.player.api.Player
import com.bitmovin.player.api.advertising.Ad
import com.bitmovin.player.api.event.PlayerEvent

/**
 * Subscribes to the necessary ad events and stores the necessary information to make it
 * possible to manually request the current ad.
 */
internal class AdEventTracker(private val player: Player) : AdProvider {
    /**
     * Null whenever no ad is running: cleared on finish and on error, so a failed ad never stays
     * reported as current.
     */
    private var currentAd: Ad? = null

    init {
        player.on(PlayerEvent.AdStarted::class, ::onAdStarted)
        player.on(PlayerEvent.AdError::class, ::onAdError)
        player.on(PlayerEvent.AdFinished::class, ::onAdFinished)
    }

    override fun getAd(): Ad? {
        return currentAd
    }

    /**
     * Disposes the tracker by removing any event subscriptions
     */
    override fun dispose() {
        // Handlers are removed by the same function references passed to on(), so each off() must
        // name the handler that was registered.
        player.off(::onAdStarted)
        player.off(::onAdError)
        player.off(::onAdFinished)
    }

    private fun onAdStarted(e: PlayerEvent.AdStarted) {
        currentAd = e.ad
    }

    private fun onAdError(e: PlayerEvent.AdError) {
        currentAd = null
    }

    private fun onAdFinished(e: PlayerEvent.AdFinished) {
        currentAd = null
    }
}
