/*
 * Keeps the linear ad last passed to reportQuartile as the current ad, and passes each reported ad
 * event on to collectors of a shared flow. resetQuartile and dispose both clear the current ad.
 */
package com.bitmovin.player.core.ads4

import com.bitmovin.player.core.ads.LinearAd
import com.bitmovin.player.core.ads.TrackedAd
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

internal class LinearAdEventTracker : AdEventProvider, AdEventHandler {
    private var linearAd: TrackedAd? = null

    // Unbounded extra buffer so tryEmit never has to suspend or drop events
    private val eventSource = MutableSharedFlow<AdEvent>(extraBufferCapacity = Int.MAX_VALUE)
    /**
     * There is no replay, so collectors only get events emitted after they subscribe.
     */
    override val events: SharedFlow<AdEvent> = eventSource.asSharedFlow()

    override val currentAd: TrackedAd?
        get() = linearAd

    override fun reportEvent(event: AdEvent) {
        eventSource.tryEmit(event)
    }

    override fun reportQuartile(ad: LinearAd) {
        linearAd = ad
    }

    /**
     * Clears the current ad whichever ad is passed in.
     */
    override fun resetQuartile(ad: LinearAd) {
        linearAd = null
    }

    override fun dispose() {
        linearAd = null
    }
}
