/*
 * Loads the VAST ad break for a scheduled ad item and records the outcome on that item. Each load
 * runs as a coroutine in a scope from createMainScope. It first puts a placeholder break on the
 * item and emits a manifest-load event, then fetches the VAST response on the IO dispatcher. A
 * successful fetch becomes a break that keeps the placeholder's identity, is stored on the item
 * with LOADED status and is announced with the load time. A failure goes to the registered error
 * listener instead.
 */
package com.bitmovin.player.core.advertising2

import com.bitmovin.player.api.advertising.AdSource
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.advertising.AdErrorListener
import com.bitmovin.player.core.advertising.AdItemState
import com.bitmovin.player.core.advertising.ScheduledAdItem
import com.bitmovin.player.core.advertising.AdLoader as BaseAdLoader
import com.bitmovin.player.core.ads.DefaultAdBreak
import com.bitmovin.player.core.ads.LinearAd2
import com.bitmovin.player.core.events.PlayerEventEmitter
import com.bitmovin.player.core.time.LiveTimeSource
import vast.VastAdProvider
import ads.AdBundle
import ads.VastResponse
import vast.VastError
import vast.VastFailure
import result.Err
import result.Ok
import result.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.UUID
import kotlin.time.DurationUnit
import kotlin.time.TimeSource
import kotlin.time.toDuration

internal class AdLoader(
    private val vastClient: VastAdProvider,
    private val vastResponseMapper: AdFactory,
    private val scopeProvider: ScopeProvider,
    private val timeService: LiveTimeSource,
    private val eventEmitter: PlayerEventEmitter,
    private val loaderSupport: AdMarker,
) : BaseAdLoader {
    /**
     * Every load runs in this scope, so cancelling it in release stops loads that are still in
     * flight.
     */
    private val scope: CoroutineScope = scopeProvider.createMainScope()
    /**
     * This is read only when a fetch fails; while it is null, failures are not reported.
     */
    private var listener: AdErrorListener? = null

    override fun start() {
        // no-op
    }

    override fun release() {
        // This cancels pending and running loads, and loads launched into this scope afterwards do
        // not run.
        scope.cancel()
    }

    override fun setListener(listener: AdErrorListener?) {
        this.listener = listener
    }

    override fun load(scheduledAdItem: ScheduledAdItem) {
        // This returns at once, and the outcome arrives later as item state, events or a listener
        // call.
        scope.launch { loadAdAsync(scheduledAdItem) }
    }

    /**
     * The placeholder break has no ads yet, so the item and event handlers have a break to refer
     * to before the fetch finishes.
     */
    private fun createAdBreak(scheduledAdItem: ScheduledAdItem) = DefaultAdBreak(
        UUID.randomUUID().toString(),
        scheduledAdItem.resolveDuration(timeService.duration),
        listOf(),
        scheduledAdItem.adItem.replaceContentDuration,
    )

    private suspend fun loadAdAsync(scheduledAdItem: ScheduledAdItem) {
        // The mark is taken first, so the reported time covers placeholder setup, the fetch and
        // the mapping.
        val loadStartTime = TimeSource.Monotonic.markNow()
        val adBreak = createAdBreak(scheduledAdItem)

        // The item is updated before the event is emitted, so anything reacting to the event
        // already finds the placeholder on the item.
        scheduledAdItem.status = AdItemState.LOADING
        scheduledAdItem.adBreak = adBreak
        scheduledAdItem.adConfig = adBreak

        eventEmitter.emitAdManifestLoad(adBreak)

        // sourceIndex must be within sources, or this throws inside the coroutine.
        val adSource = scheduledAdItem.adItem.sources[scheduledAdItem.sourceIndex]

        when (val result = fetchAdBreak(adSource, scheduledAdItem)) {
            is Ok -> {
                val bitmovinAdBreak = result.value

                scheduledAdItem.adBreak = bitmovinAdBreak
                scheduledAdItem.adConfig = bitmovinAdBreak
                scheduledAdItem.status = AdItemState.LOADED

                // The elapsed time is in whole milliseconds, so 1.8 seconds is reported as 1800.
                eventEmitter.emitAdManifestLoaded(bitmovinAdBreak, loadStartTime.elapsedNow().inWholeMilliseconds)
            }

            is Err -> listener?.reportError(scheduledAdItem, result.value.toVastError())
        }
    }

    private suspend fun fetchAdBreak(
        adSource: AdSource,
        scheduledAdItem: ScheduledAdItem,
    ): Result<BitmovinAdBreak, VastFailure> {
        val vastResponse = withContext(scopeProvider.dispatchers.io) {
            // The timeout is in seconds, so a vastLoadTimeout of 5 becomes a 5-second duration.
            vastClient.fetch(adSource.tag, adSource.vastLoadTimeout.toDuration(DurationUnit.SECONDS))
        }

        return when (vastResponse) {
            is Ok -> {
                val vastAdBreak = vastResponse.value
                // Ads in the initial response are mapped up front, and further ads are pulled on
                // demand through the AdBuffet.
                val ads = vastAdBreak.ads.map { vastAd -> vastResponseMapper.createAd(vastAd) }
                val adBuffet = AdBuffet(vastAdBreak)
                // Keep the identity of the placeholder break created when loading started
                val defaultAdBreak = scheduledAdItem.adBreak as? DefaultAdBreak
                // A fresh id and schedule time are used only if the item's break is no longer a
                // DefaultAdBreak.
                val adBreak = if (defaultAdBreak != null) {
                    BitmovinAdBreak(
                        defaultAdBreak.id,
                        defaultAdBreak.scheduleTime,
                        defaultAdBreak.replaceContentDuration,
                        ads,
                        adBuffet,
                    )
                } else {
                    BitmovinAdBreak(
                        UUID.randomUUID().toString(),
                        scheduledAdItem.resolveDuration(timeService.duration),
                        scheduledAdItem.adItem.replaceContentDuration,
                        ads,
                        adBuffet,
                    )
                }

                Ok(adBreak)
            }

            is Err -> vastResponse
        }
    }

    private fun AdErrorListener.reportError(scheduledAdItem: ScheduledAdItem, vastError: VastError) {
        // Only the code and message are passed on, and the last argument is always null here.
        onAdError(scheduledAdItem, vastError.errorCode, vastError.errorMessage, null)
    }

    /**
     * This is an inner class so it can reach the loader's dispatchers and ad factory.
     */
    internal inner class AdBuffet(private val vastAdBreak: VastResponse) : AdFetcher {
        override suspend fun next(): LinearAd2? {
            // The next bundle is pulled on the IO dispatcher, and a null bundle gives a null ad
            // without any mapping.
            val vastAd: AdBundle? = withContext(scopeProvider.dispatchers.io) { vastAdBreak.adBuffet.next() }

            return vastAd?.let { vastResponseMapper.createAd(it) }
        }
    }
}
