/*
 * Keeps one event relay for each AdItem, created lazily on the first bind or lookup. Because of
 * this, a consumer can obtain an item's event source before its AdsManager exists and still
 * receive events once a manager is bound. All relays share one main scope, which dispose cancels.
 */
package com.bitmovin.player.core.ads2

import com.bitmovin.player.api.advertising.AdItem
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.google.ads.interactivemedia.v3.api.AdsManager
import kotlinx.coroutines.cancel

internal class DefaultImaAdEventRelayProvider(
    scopeProvider: ScopeProvider,
) : ImaAdEventRelayProvider {
    private val mainScope = scopeProvider.createMainScope()
    /**
     * Keyed by AdItem equality. Entries are removed only by dispose.
     */
    private val relays = mutableMapOf<AdItem, DefaultImaAdEventRelay>()

    @Synchronized
    private fun getOrCreateRelay(adItem: AdItem): DefaultImaAdEventRelay {
        return relays.getOrPut(adItem) {
            DefaultImaAdEventRelay(mainScope)
        }
    }

    @Synchronized
    override fun bindAdsManager(adItem: AdItem, adsManager: AdsManager) {
        getOrCreateRelay(adItem).attach(adsManager)
    }

    override fun getAdEventSource(adItem: AdItem): ImaAdEventSource = getOrCreateRelay(adItem)

    @Synchronized
    override fun dispose() {
        // Listeners are detached from their managers before the shared scope is cancelled, so no
        // new emits get launched into the dead scope.
        for ((_, relay) in relays) {
            relay.removeListeners()
        }

        relays.clear()
        mainScope.cancel()
    }
}
