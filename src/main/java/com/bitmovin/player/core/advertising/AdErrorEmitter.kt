/*
 * Forwards each ad error callback as a PlayerEvent.AdError, passing the scheduled item's ad item,
 * or null when there is no item.
 */
package com.bitmovin.player.core.advertising

import com.bitmovin.player.api.advertising.AdConfig
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.events.PlayerEventEmitter

internal class AdErrorEmitter(private val eventEmitter: PlayerEventEmitter) : AdErrorListener {
    override fun onAdError(scheduledAdItem: ScheduledAdItem?, code: Int, message: String?, config: AdConfig?) {
        eventEmitter.emit(PlayerEvent.AdError(scheduledAdItem?.adItem, code, message, config))
    }
}
