/*
 * Turns IMA ad events for a scheduled ad item into an ad break on that item, and reports failed
 * break fetches as player warnings. Each prepareAdItem call launches a coroutine in one shared
 * scope that collects that item's ad event source. dispose cancels the scope, which stops every
 * collector started so far. Warnings raised while parsing or handling events go through
 * warningSink as AdvertisingGeneral player warnings.
 */
package com.bitmovin.player.core.ads2

import com.bitmovin.player.api.deficiency.PlayerWarningCode
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.advertising.ScheduledAdItem
import com.bitmovin.player.core.events.PlayerEventEmitter
import com.google.ads.interactivemedia.v3.api.AdEvent
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

internal class DefaultImaAdBreakTranslator(
    scopeProvider: ScopeProvider,
    private val eventEmitter: PlayerEventEmitter,
    private val imaAdEventRelayProvider: ImaAdEventRelayProvider,
) : ImaAdBreakTranslator {
    private val scope = scopeProvider.createMainScope("ImaAdBreakMonitor")
    /**
     * Passed to both the parser and handleAdEvent so that their messages reach listeners as player
     * warnings rather than only logs.
     */
    private val warningSink: (String) -> Unit = { warning: String ->
        eventEmitter.emit(
            PlayerEvent.Warning(PlayerWarningCode.AdvertisingGeneral, warning),
        )
    }

    override fun dispose() {
        scope.cancel()
    }

    /**
     * Each call starts its own collector, which runs until the flow ends or dispose cancels the
     * scope.
     */
    override fun prepareAdItem(scheduledAdItem: ScheduledAdItem) {
        scope.launch {
            imaAdEventRelayProvider.getAdEventSource(scheduledAdItem.adItem).adEvents.collect { event ->
                when (event.type) {
                    AdEvent.AdEventType.AD_BREAK_READY -> {
                        // The break is parsed and stored on the item before handleAdEvent runs, so
                        // the handler runs on an item that already holds it.
                        scheduledAdItem.adBreak =
                            AdBreakFactory.parseAdBreak(
                                event.adData,
                                scheduledAdItem.resolvedDuration,
                                warningSink,
                            )
                        scheduledAdItem.handleAdEvent(event, warningSink)
                        scheduledAdItem.vmapActive = true
                    }
                    AdEvent.AdEventType.AD_BREAK_FETCH_ERROR -> {
                        val warning = "An ad break fetch error occurred. The ad break will not play back any ads."
                        AdBreakFactory.logger.debug(warning)
                        eventEmitter.emit(
                            PlayerEvent.Warning(PlayerWarningCode.AdBreakFetchingFailed, warning),
                        )
                        // The item is marked started even though the break holds no ads.
                        scheduledAdItem.isStarted = true
                    }
                    else -> {}
                }
            }
        }
    }
}
