/*
 * Declares the factory calls an IMA ads setup needs: mapping an ad item to a scheduled item, and
 * creating an ad player and an ads controller for a player wrapper. It is disposable along with
 * them.
 */
package com.bitmovin.player.core.ads2

import com.bitmovin.player.api.advertising.AdItem
import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.core.advertising.AdPlayer
import com.bitmovin.player.core.advertising.ScheduledAdItem
import com.bitmovin.player.core.player.PlayerWrapper

internal interface ImaAdsDependencies : Disposable {
    fun toScheduledAdItem(adItem: AdItem): ScheduledAdItem

    fun createImaAdPlayer(videoAdPlayer: PlayerWrapper): AdPlayer

    fun createImaAdsSession(
        videoAdPlayer: PlayerWrapper,
    ): ImaAdsController
}
