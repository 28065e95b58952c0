/*
 * Forwards IMA ad events and ad error events from one AdsManager at a time into two shared flows.
 * Each event is emitted inside a coroutine launched on the main scope, so collectors receive it
 * there. attach swaps the manager being listened to, and removeListeners detaches it. The same two
 * listener instances are reused, so removal matches exactly what was added.
 */
package com.bitmovin.player.core.ads2

import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.AdsManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

internal class DefaultImaAdEventRelay(
    private val mainScope: CoroutineScope,
) : ImaAdEventSource {
    private var adsManager: AdsManager? = null

    /**
     * With no replay and no buffer, emit waits until subscribers take each event, and an event
     * sent while nobody collects is dropped.
     */
    override val adEvents: MutableSharedFlow<AdEvent> = MutableSharedFlow()

    override val adErrorEvents: MutableSharedFlow<AdErrorEvent> = MutableSharedFlow()

    private val adEventListener = AdEvent.AdEventListener { event ->
        mainScope.launch {
            adEvents.emit(event)
        }
    }

    private val adErrorListener = AdErrorEvent.AdErrorListener { error ->
        mainScope.launch {
            adErrorEvents.emit(error)
        }
    }

    fun attach(adsManager: AdsManager) {
        // Detaching first means that re-attaching, even to the same manager, never leaves
        // duplicate listeners on the previous manager.
        removeListeners()

        this.adsManager = adsManager

        adsManager.addAdEventListener(adEventListener)
        adsManager.addAdErrorListener(adErrorListener)
    }

    internal fun removeListeners() {
        adsManager?.removeAdEventListener(adEventListener)
        adsManager?.removeAdErrorListener(adErrorListener)
        this.adsManager = null
    }
}
