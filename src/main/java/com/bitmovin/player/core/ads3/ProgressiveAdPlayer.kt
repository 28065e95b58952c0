/*
 * Plays scheduled ad items one at a time on a separate PlayerWrapper, pausing main content through
 * the store while an ad runs. load queues an item, and playNextAdItem promotes the head to
 * currentAdItem only when none is current, then starts it at once or waits for its status
 * listener. startAd posts to the main handler to pause content, attach the break, register
 * listeners and load the URL. Playback end, skip or a cast connection go through finishCurrentAd,
 * which reports the break finished and moves to the next item. Content resumes only when isAd() is
 * false, which requires currentAd to have been attached by the posted startAd.
 */
package com.bitmovin.player.core.ads3

import android.os.Handler
import com.bitmovin.player.api.advertising.AdBreak
import com.bitmovin.player.api.deficiency.PlayerWarningCode
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.ads.DefaultAdBreak
import com.bitmovin.player.core.ads.DefaultLinearAd
import com.bitmovin.player.core.ads.InternalAdBreak
import com.bitmovin.player.core.advertising.AdItemState
import com.bitmovin.player.core.advertising.AdItemStateListener
import com.bitmovin.player.core.advertising.AdPlayer
import com.bitmovin.player.core.advertising.ScheduledAdItem
import com.bitmovin.player.core.advertising.isTerminal
import com.bitmovin.player.core.r.ConnectionState
import com.bitmovin.player.core.events.PlayerEventEmitter
import com.bitmovin.player.core.playback.PlaybackService
import com.bitmovin.player.core.player.PlayerWrapper
import com.bitmovin.player.core.state.PlayerStore
import com.bitmovin.player.core.state.pause
import com.bitmovin.player.core.state.play
import com.bitmovin.player.core.time.LiveTimeSource
import java.util.Queue
import java.util.UUID
import java.util.concurrent.LinkedBlockingQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

@Suppress("LongParameterList")
internal class ProgressiveAdPlayer(
    private val adPlayer: PlayerWrapper,
    private val mainHandler: Handler,
    private val store: PlayerStore,
    scopeProvider: ScopeProvider,
    private val timeService: LiveTimeSource,
    private val playbackService: PlaybackService,
    private val eventSender: AdPlayerEventListener,
    private val eventEmitter: PlayerEventEmitter,
    private val shouldPlayAdBreak: (AdBreak) -> Boolean,
) : AdPlayer {
    /**
     * Holds items waiting behind currentAdItem. An empty queue makes poll return null, which ends
     * playNextAdItem.
     */
    private val adItemQueue: Queue<ScheduledAdItem> = LinkedBlockingQueue()
    /**
     * Set even for items that are still loading, so it blocks later items until this one plays or
     * fails.
     */
    private var currentAdItem: ScheduledAdItem? = null
    private val scope: CoroutineScope = scopeProvider.createMainScope("ProgressiveAdPlayer")
    /**
     * Reacts to status changes of the current item: LOADED tries to play it, and terminal states
     * skip to the next item.
     */
    private val adItemStateListener = AdItemStateListener { adItem, _ -> adItem.dispatchItemState() }

    /**
     * The collector lives on the main scope until release cancels it. Each Connecting or Connected
     * emission drops a running ad.
     */
    init {
        scope.launch {
            store.store.remoteConnection.flow.collect { state ->
                if (state == ConnectionState.Connecting || state == ConnectionState.Connected) {
                    discardAdForCasting()
                }
            }
        }
    }

    /**
     * Is true only after startAd's posted block has attached the break. A loading currentAdItem
     * does not count as an ad.
     */
    override fun isAd(): Boolean = currentAdItem?.currentAd != null

    override fun pause() {
        if (!isAd()) return
        adPlayer.pauseAdOnHandler(mainHandler)
    }

    override fun play() {
        if (!isAd()) return
        adPlayer.playAdOnHandler(mainHandler)
    }

    override fun release() {
        scope.cancel()
    }

    override fun skip() {
        if (!isAd()) return
        adPlayer.pauseAdOnHandler(mainHandler)
        finishCurrentAd()
    }

    override fun load(adItem: ScheduledAdItem) {
        if (adItem.status.isTerminal()) return
        adItem.enqueue()
        playNextAdItem()
    }

    private fun onPlaybackFinished(event: PlayerEvent.PlaybackFinished) {
        if (!isAd()) return
        finishCurrentAd()
    }

    private fun onSourceLoad(event: SourceEvent.Load) {
        releaseCurrentAd()
    }

    private fun attachStore() {
        play(store, eventEmitter)
    }

    private fun detachStore() {
        pause(store, eventEmitter, false)
    }

    private fun playNextAdItem() {
        if (currentAdItem != null) return

        val adItem = adItemQueue.poll() ?: return

        // Example: A is LOADED and B is NOT_LOADED. load(A) makes A current. load(B) only queues
        // B. When A finishes, B becomes current with a listener, isAd() stays false, and content
        // resumes until B loads.
        when (adItem.status) {
            AdItemState.NOT_LOADED, AdItemState.LOADING -> {
                adItem.addStatusListener(adItemStateListener)
            }
            AdItemState.LOADED -> {
                adItem.addStatusListener(adItemStateListener)
                // A rejected break has already advanced the queue inside tryPlayAdItem, so this
                // item must not become current.
                if (!adItem.tryPlayAdItem()) return
            }
            // Failed or destroyed items are skipped recursively until a usable item is found or
            // the queue is empty.
            AdItemState.ERROR, AdItemState.DESTROYED -> {
                adItem.removeStatusListener(adItemStateListener)
                playNextAdItem()
                return
            }
        }

        currentAdItem = adItem
    }

    private fun detachAdItem() {
        currentAdItem?.apply {
            currentAd = null
            adBreak = null
        }
    }

    private fun releaseCurrentAd() {
        adPlayer.off(this::onSourceLoad)
        adPlayer.playAdOnHandler(mainHandler)

        currentAdItem?.let { eventSender.startAdBreak(it) }
    }

    private fun ScheduledAdItem.dispatchItemState() {
        when {
            status == AdItemState.LOADED -> tryPlayAdItem()
            status.isTerminal() -> advanceQueue()
        }
    }

    private fun ScheduledAdItem.tryPlayAdItem(): Boolean {
        val adBreak = this.createAdBreakData()

        // The supplied predicate decides per break. False discards the item and resumes content if
        // nothing else can play.
        return if (shouldPlayAdBreak(adBreak)) {
            startAd(adPlayer, this, adBreak)
            true
        } else {
            advanceQueue()
            false
        }
    }

    private fun ScheduledAdItem.createAdBreakData(): InternalAdBreak {
        // The same fresh UUID identifies both the break and its single linear ad.
        val id = UUID.randomUUID().toString()
        val adDuration = resolveDuration(timeService.duration)
        // Read before startAd loads the URL, so it reflects whatever the wrapper currently holds.
        val mediaDuration = adPlayer.getDuration()
        val url = getSourceTag()
        val ad = DefaultLinearAd(
            id = id,
            duration = mediaDuration,
            mediaFileUrl = url,
            trackingPixel = emptyList(),
        )
        return DefaultAdBreak(id, adDuration, listOf(ad), adConfig?.replaceContentDuration)
    }

    private fun ScheduledAdItem.enqueue() {
        adItemQueue.add(this)
    }

    private fun ScheduledAdItem.attachAdBreak(adBreak: InternalAdBreak) {
        currentAd = adBreak.ads.firstOrNull()
        this.adBreak = adBreak
    }

    private fun discardAdForCasting() {
        if (!isAd()) return
        adPlayer.pauseAdOnHandler(mainHandler)
        eventEmitter.emit(
            PlayerEvent.Warning(
                PlayerWarningCode.AdDiscarded,
                "Discarding current ad because a cast session is started. " +
                    "Ad playback is not supported during casting.",
            ),
        )
        // resume is false, so neither the next queued item nor content playback is started here.
        finishCurrentAd(resume = false)
    }

    private fun destroyCurrentAd() {
        val item = currentAdItem ?: return
        item.removeStatusListener(adItemStateListener)
        adPlayer.off(item.errorListener)
        item.clearErrorListeners()
        detachAdItem()
        // Marking the item DESTROYED makes a later load of the same item return early, since load
        // skips terminal states.
        item.status = AdItemState.DESTROYED
        currentAdItem = null
    }

    private fun advanceQueue() {
        destroyCurrentAd()
        playNextAdItem()
        // If there is no current ad anymore, we can resume playing content
        if (!isAd()) attachStore()
    }

    /**
     * resume defaults to true, so skip and playback end chain into the next item or back to
     * content.
     */
    private fun finishCurrentAd(resume: Boolean = true) {
        val item = currentAdItem ?: return

        adPlayer.off(item.errorListener)
        adPlayer.off(this::onPlaybackFinished)

        // Runs before destroyCurrentAd, which nulls the item's currentAd and adBreak.
        item.applyReplaceContentDuration(store, timeService, playbackService) {
            eventEmitter.emit(PlayerEvent.Info("Applied ad content duration replacement."))
        }

        destroyCurrentAd()

        // Reported after the item is destroyed, so listeners see it with status DESTROYED.
        eventSender.finishAdBreak(item)

        adPlayer.notifyAdComplete()

        if (resume) {
            playNextAdItem()
            // If there is no current ad anymore, we can resume playing content
            if (!isAd()) attachStore()
        }
    }

    private fun startAd(
        adPlayer: PlayerWrapper,
        adItem: ScheduledAdItem,
        adBreak: InternalAdBreak,
    ) {
        // Posted to the main handler, so currentAd is set only once the block runs, and isAd()
        // stays false until then.
        mainHandler.post {
            // Content is paused before the ad source loads, and it is resumed by attachStore when
            // the queue runs dry.
            detachStore()
            adItem.attachAdBreak(adBreak)

            adPlayer.on(SourceEvent.Load::class, this::onSourceLoad)
            adPlayer.on(PlayerEvent.PlaybackFinished::class, this::onPlaybackFinished)
            adPlayer.on(PlayerEvent.Error::class.java, adItem.errorListener)

            adPlayer.loadUrl(adItem.getSourceTag())
        }
    }
}
