/*
 * Declares the factory contract that supplies a progressive ad loader, wraps an AdItem as a
 * ScheduledAdItem and builds a ProgressiveAdPlayer around a PlayerWrapper.
 */
package com.bitmovin.player.core.ads3

import com.bitmovin.player.api.advertising.AdItem
import com.bitmovin.player.core.advertising.ScheduledAdItem
import com.bitmovin.player.core.player.PlayerWrapper

internal interface AdPlayerFactory {
    fun getAdPlayerInfo(): ProgressiveAdLoader

    fun createScheduledAdItem(adItem: AdItem): ScheduledAdItem

    fun createAdPlayer(videoAdPlayer: PlayerWrapper): ProgressiveAdPlayer
}
