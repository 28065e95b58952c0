/*
 * Holds one AdsManager for each ScheduledAdItem behind synchronized methods. Both release and
 * dispose destroy the managers they drop.
 */
package com.bitmovin.player.core.ads2

import com.bitmovin.player.core.advertising.ScheduledAdItem
import com.google.ads.interactivemedia.v3.api.AdsManager

/**
 * Stores the ads manager of each scheduled ad item and returns it directly.
 */
internal class DefaultImaAdsManagerProvider : ImaAdsManagerProvider {
    private val adsManagers = mutableMapOf<ScheduledAdItem, AdsManager>()

    @Synchronized
    override fun getAdsManager(scheduledAdItem: ScheduledAdItem): AdsManager? {
        return adsManagers[scheduledAdItem]
    }

    @Synchronized
    override fun releaseAdsManager(scheduledAdItem: ScheduledAdItem) {
        // Does nothing for an item with no stored manager.
        adsManagers.remove(scheduledAdItem)?.destroy()
    }

    @Synchronized
    override fun dispose() {
        adsManagers.values.forEach { it.destroy() }
        adsManagers.clear()
    }

    @Synchronized
    override fun setAdsManager(scheduledAdItem: ScheduledAdItem, adsManager: AdsManager) {
        // For an item that already has a manager, the old one is replaced without being destroyed.
        adsManagers[scheduledAdItem] = adsManager
    }
}
