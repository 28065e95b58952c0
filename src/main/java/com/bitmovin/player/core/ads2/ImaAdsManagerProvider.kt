/*
 * Declares a disposable store of IMA AdsManager instances, keyed by scheduled ad item; the lookup
 * may return null.
 */
package com.bitmovin.player.core.ads2

import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.core.advertising.ScheduledAdItem
import com.google.ads.interactivemedia.v3.api.AdsManager

internal interface ImaAdsManagerProvider : Disposable {
    fun getAdsManager(scheduledAdItem: ScheduledAdItem): AdsManager?

    fun setAdsManager(item: ScheduledAdItem, adsManager: AdsManager)

    fun releaseAdsManager(item: ScheduledAdItem)
}
