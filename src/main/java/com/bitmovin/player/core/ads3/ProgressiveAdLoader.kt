/*
 * Loads progressive ads synchronously, with no fetching. load marks the item LOADING, attaches a
 * config built from its replace-content duration and an error hook, then marks it LOADED. start
 * and release have nothing to do.
 */
package com.bitmovin.player.core.ads3

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.ads.DefaultAdConfig
import com.bitmovin.player.core.advertising.AdErrorListener
import com.bitmovin.player.core.advertising.AdItemState
import com.bitmovin.player.core.advertising.AdLoader
import com.bitmovin.player.core.advertising.ScheduledAdItem

internal class ProgressiveAdLoader : AdLoader {

    private var listener: AdErrorListener? = null

    override fun start() {
        // no-op
    }

    override fun release() {
        // no-op
    }

    @Synchronized
    override fun load(scheduledAdItem: ScheduledAdItem) {
        val adLoader = this
        with(scheduledAdItem) {
            status = AdItemState.LOADING
            adConfig = DefaultAdConfig(adItem.replaceContentDuration)
            // The hook reads listener only when an error occurs, so it reports to whichever
            // listener is set at that moment and drops the error if none is set.
            addErrorListener { adLoader.forwardError(scheduledAdItem, it) }
            status = AdItemState.LOADED
        }
    }

    override fun setListener(listener: AdErrorListener?) {
        this.listener = listener
    }

    private fun forwardError(scheduledAdItem: ScheduledAdItem, error: PlayerEvent.Error) {
        listener?.onAdError(
            scheduledAdItem,
            error.code.value,
            error.message,
            scheduledAdItem.adConfig,
        )
    }
}
