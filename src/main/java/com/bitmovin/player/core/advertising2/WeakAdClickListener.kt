/*
 * Handles ad clicks without keeping the ad event consumer or the emitter alive. A click is
 * reported and forwarded as an AdClicked event only when it matches the consumer's current ad.
 * Otherwise a usage warning is emitted.
 */
package com.bitmovin.player.core.advertising2

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.ads.TrackedAd
import com.bitmovin.player.core.ads4.AdEvent2
import com.bitmovin.player.core.ads4.AdEventConsumer
import com.bitmovin.player.core.events.PlayerEventEmitter
import com.bitmovin.player.core.events.emitIncorrectApiUsageWarning
import java.lang.ref.WeakReference

internal class WeakAdClickListener(
    adEventConsumer: AdEventConsumer,
    eventEmitter: PlayerEventEmitter,
): AdClickListener {
    private val adConsumerRef = WeakReference(adEventConsumer)
    private val emitterRef = WeakReference(eventEmitter)

    override fun onAdClicked(ad: TrackedAd) {
        // If either referent has been collected, the click is dropped silently.
        val adConsumer = adConsumerRef.get() ?: return
        val emitter = emitterRef.get() ?: return
        val currentAd = adConsumer.currentAd
        if (currentAd?.id != ad.id) {
            emitter.emitIncorrectApiUsageWarning("Clicked ad ${ad.id} is not active")
        } else {
            adConsumer.reportEvent(AdEvent2.ClickedEvent(ad))
            emitter.emit(PlayerEvent.AdClicked(ad.clickThroughUrl))
        }
    }

}
