/*
 * Declares how an ad item becomes an event bridge, how a wrapped player becomes an ad session, and
 * how loader state is exposed.
 */
package com.bitmovin.player.core.advertising2

import com.bitmovin.player.api.advertising.AdItem
import com.bitmovin.player.core.advertising.SourceEventBridge
import com.bitmovin.player.core.player.PlayerWrapper

internal interface AdPlayerFactory {
    fun createAdPlayer(ad: AdItem): SourceEventBridge
    fun createAdSession(videoAdPlayer: PlayerWrapper): BitmovinAdPlayer
    fun getState(): AdLoader
}
