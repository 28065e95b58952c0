/*
 * Plays queued ad items one after another on a coroutine in the main scope. load appends to a
 * shared deque and starts the playing job only when none is active, so a running job also picks up
 * items added later. The job turns the deque into a flow of resolved ad breaks and plays each ad
 * with fallbacks from the break's ad buffet. Main content is paused before the first played break
 * and resumed once the queue drains.
 */
package com.bitmovin.player.core.advertising2

import com.bitmovin.player.api.advertising.AdBreak
import com.bitmovin.player.api.deficiency.PlayerWarningCode
import com.bitmovin.player.api.deficiency.SourceErrorCode
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.ads.LinearAd
import com.bitmovin.player.core.ads4.AdEventHandler
import com.bitmovin.player.core.advertising.AdItemState
import com.bitmovin.player.core.advertising.AdPlayer
import com.bitmovin.player.core.advertising.ScheduledAdItem
import com.bitmovin.player.core.player.PlayerWrapper
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * Plays the queued ad breaks one after another, pausing the main content while ads are played
 * and resuming it once the queue is empty.
 */
internal class BitmovinAdPlayer(
    private val adPlaybackHandler: AdPlaybackHandler,
    private val mainContent: AdPlaybackControl,
    private val adEventSender: AdListener,
    private val videoAdPlayer: PlayerWrapper,
    private val adEventConsumer: AdEventHandler,
    private val shouldPlayAdBreak: (AdBreak) -> Boolean,
    scopeProvider: ScopeProvider,
) : AdPlayer {
    /**
     * isAd is true only while this job is active, and load checks it to avoid starting a second
     * consumer of the queue.
     */
    private var adJob: Job? = null
    private val scope = scopeProvider.createMainScope()
    /**
     * Both load and adBreakFlow use this queue; the flow's loop re-checks isNotEmpty after each
     * item, so it also drains items added while ads play.
     */
    private val scheduledAdItems = ArrayDeque<ScheduledAdItem>()

    override fun isAd(): Boolean =
        adJob?.isActive ?: false

    override fun load(scheduledAdItem: ScheduledAdItem) {
        scheduledAdItems.addLast(scheduledAdItem)

        if (!isAd()) {
            adJob = scope.launch {
                playAdQueue()
            }
        }
    }

    /**
     * Cancelling the scope also cancels a running adJob, so no further queued items are played.
     */
    override fun release() {
        adPlaybackHandler.dispose()
        scheduledAdItems.clear()
        scope.cancel()
    }

    override fun pause() {
        adPlaybackHandler.pause()
    }

    override fun play() {
        adPlaybackHandler.resume()
    }

    override fun skip() {
        adPlaybackHandler.skip()
    }

    /**
     * Each item is removed before its break is awaited. Because emit suspends until the
     * collector's block returns, DESTROYED is set only after the break has played. Skipped items
     * are marked DESTROYED as well.
     */
    private fun adBreakFlow() = flow {
        while (scheduledAdItems.isNotEmpty()) {
            val scheduledAdItem = scheduledAdItems.removeFirst()

            val adBreak = waitForBitmovinAdBreak(scheduledAdItem)

            if (adBreak != null) {
                emit(scheduledAdItem to adBreak)
            }

            scheduledAdItem.status = AdItemState.DESTROYED
        }
    }

    private suspend fun playAdQueue() {
        var lastAdItem: ScheduledAdItem? = null

        adBreakFlow().collect { (scheduledAdItem, adBreak) ->
            if (!shouldPlayAdBreak(adBreak)) {
                return@collect
            }

            // Pausing happens once per run, so three consecutive breaks cause one pause and one
            // resume.
            if (lastAdItem == null) {
                mainContent.pause()
            }

            playAdBreak(scheduledAdItem, adBreak)

            lastAdItem = scheduledAdItem
        }

        // Listener attachment and ad-complete notification happen only if at least one break
        // played, but resume runs even when none did.
        lastAdItem?.let {
            mainContent.attachListener(it)
            videoAdPlayer.notifyAdComplete()
        }

        mainContent.resume()
    }

    private suspend fun playAdBreak(
        scheduledAdItem: ScheduledAdItem,
        adBreak: BitmovinAdBreak,
    ) {
        adEventSender.onAdBreakStarted(adBreak, scheduledAdItem.adItem)

        adBreak.ads.forEach {
            playAdWithFallback(scheduledAdItem, it, adBreak.adBuffet)
        }

        adEventSender.onAdsCompleted()
    }

    /**
     * FailedBeforePlayback retries with the next ad from the buffet, with a warning, or reports
     * the error when the buffet is empty; PlayedUntilError reports the error and never falls back.
     */
    private suspend fun playAdWithFallback(
        scheduledAdItem: ScheduledAdItem,
        ad: LinearAd,
        adBuffet: AdFetcher,
    ) {
        var currentAd: LinearAd? = ad

        while (currentAd != null) {
            val result = playAd(scheduledAdItem, currentAd)

            when (result) {
                is PlaybackResult.FailedBeforePlayback -> {
                    currentAd = adBuffet.next()

                    if (currentAd == null) {
                        adEventSender.onError(result.error)
                    } else {
                        adEventSender.onWarning(
                            message = "Unable to play back ad: Falling back to ad from ad buffet",
                            code = PlayerWarningCode.AdvertisingGeneral,
                        )

                        currentAd.toString()
                    }
                }
                is PlaybackResult.PlayedUntilError -> {
                    adEventSender.onError(result.error)

                    break
                }
                is PlaybackResult.Success -> break
            }
        }
    }

    private suspend fun playAd(
        scheduledAdItem: ScheduledAdItem,
        ad: LinearAd,
    ): PlaybackResult {
        // currentAd is set only while the ad plays, with quartile reporting started before and
        // reset after playback.
        scheduledAdItem.currentAd = ad
        adEventConsumer.reportQuartile(ad)

        val result = adPlaybackHandler.playAdAwait(ad = ad)

        scheduledAdItem.currentAd = null
        adEventConsumer.resetQuartile(ad)

        return result
    }

    private suspend fun waitForBitmovinAdBreak(scheduledAdItem: ScheduledAdItem): BitmovinAdBreak? {
        val adBreak = scheduledAdItem.awaitAdBreak()

        // A missing break is reported as an error, while a break with no ads is skipped silently.
        if (adBreak == null) {
            val error = SourceEvent.Error(SourceErrorCode.General, "Cannot play ad: Ad break not loaded")
            adEventSender.onError(error)

            return null
        }

        if (adBreak.ads.isEmpty()) {
            return null
        }

        return adBreak as BitmovinAdBreak
    }
}
