/*
 * Declares how scheduled ad items are created, and how loaders and players are created for each
 * source type and bound to a given ad video player.
 */
package com.bitmovin.player.core.advertising

import com.bitmovin.player.api.advertising.AdItem
import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.core.player.PlayerWrapper

internal interface AdManager : Disposable {

    fun createScheduledAdItem(adItem: AdItem): ScheduledAdItem?

    fun createAdHandlers(videoAdPlayer: PlayerWrapper): Map<AdSourceType, AdLoader>

    fun createAdRenderers(videoAdPlayer: PlayerWrapper): Map<AdSourceType, AdPlayer>
}
