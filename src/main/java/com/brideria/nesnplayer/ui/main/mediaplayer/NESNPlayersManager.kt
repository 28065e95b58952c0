/*
 * Process-wide holder for at most one portrait video view and one IMA ad player, each paired with
 * a reference id. Registering a new pair replaces the previous one without releasing it.
 */
package com.brideria.nesnplayer.ui.main.mediaplayer

import com.brightcove.ima.GoogleIMAVideoAdPlayer
import com.brightcove.player.view.BrightcoveExoPlayerVideoView

import kotlin.Pair

object NESNPlayersManager {

    private var portraitPlayerPairItem: Pair<String, BrightcoveExoPlayerVideoView>? = null
    private var videoAdPlayerPairItem: Pair<String, GoogleIMAVideoAdPlayer>? = null

    fun registerPortraitPlayerPair(
        refId: String,
        player: BrightcoveExoPlayerVideoView
    ) {
        portraitPlayerPairItem = Pair(refId, player)
    }

    fun unregisterPortraitPlayerPair() {
        portraitPlayerPairItem = null
    }

    /**
     * Returns null when no portrait player is registered.
     */
    fun getPortraitPlayerVideoRefId(): String? {
        return portraitPlayerPairItem?.first
    }

    fun getPortraitPlayer(): BrightcoveExoPlayerVideoView? {
        return portraitPlayerPairItem?.second
    }

    fun registerVideoAdPlayerPair(refId: String, player: GoogleIMAVideoAdPlayer) {
        videoAdPlayerPairItem = Pair(refId, player)
    }

    fun unregisterVideoAdPlayerPair() {
        // Only the ad player is released on unregister; the portrait player is simply dropped.
        videoAdPlayerPairItem?.second?.release()
        videoAdPlayerPairItem = null
    }

    fun getVideoAdPlayerVideoRefId(): String? {
        return videoAdPlayerPairItem?.first
    }

    fun getVideoAdPlayer(): GoogleIMAVideoAdPlayer? {
        return videoAdPlayerPairItem?.second
    }
}
