/*
 * Links each AdItem to the IMA AdsManager that serves it, and hands out that item's event source
 * until it is disposed.
 */
package com.bitmovin.player.core.ads2

import com.bitmovin.player.api.advertising.AdItem
import com.bitmovin.player.base.internal.Disposable
import com.google.ads.interactivemedia.v3.api.AdsManager

internal interface ImaAdEventRelayProvider : Disposable {
    fun bindAdsManager(adItem: AdItem, adsManager: AdsManager)
    fun getAdEventSource(adItem: AdItem): ImaAdEventSource
}
