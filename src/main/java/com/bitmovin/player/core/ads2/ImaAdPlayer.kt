/*
 * Plays IMA ad items one at a time on behalf of the player and keeps content playback in step with
 * them. Items enter a FIFO pending queue through load or VMAP activation. processNextAdItem
 * promotes one item to currentAdItem and then starts its AdsManager, pauses content while waiting
 * for it to load, or drops it. Each loaded item gets coroutine collectors that turn IMA ad and
 * error events into player events through AdEventSender, while content pause and resume requests
 * mark the start and end of a break. The shared flags adBreakPending, contentPaused,
 * resumeAllowed, playbackFinished and released decide when content may resume. release cancels the
 * scope and marks the current and queued items as destroyed.
 */
package com.bitmovin.player.core.ads2

import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.advertising.AdConfig
import com.bitmovin.player.api.advertising.AdItem
import com.bitmovin.player.api.advertising.AdQuartile
import com.bitmovin.player.api.advertising.ima.ImaUiType
import com.bitmovin.player.api.deficiency.PlayerWarningCode
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.ads.InternalAdBreak
import com.bitmovin.player.core.ads3.applyReplaceContentDuration
import com.bitmovin.player.core.advertising.AdItemState
import com.bitmovin.player.core.advertising.AdItemStateListener
import com.bitmovin.player.core.advertising.AdObserver
import com.bitmovin.player.core.advertising.AdPlayer
import com.bitmovin.player.core.advertising.InternalAdConfig
import com.bitmovin.player.core.advertising.ScheduledAdItem
import com.bitmovin.player.core.advertising.VmapStatusListener
import com.bitmovin.player.core.advertising.isTerminal
import com.bitmovin.player.core.r.ConnectionState
import com.bitmovin.player.core.r.isConnectingOrConnected
import com.bitmovin.player.core.events.PlayerEventEmitter
import com.bitmovin.player.core.internal.ThreadingUtil
import com.bitmovin.player.core.playback.PlaybackService
import com.bitmovin.player.core.player.PlayerWrapper
import com.bitmovin.player.core.state.PlayerStore
import com.bitmovin.player.core.state.pause
import com.bitmovin.player.core.state.play
import com.bitmovin.player.core.time.LiveTimeSource
import com.google.ads.interactivemedia.v3.api.Ad
import com.google.ads.interactivemedia.v3.api.AdError
import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.AdsManager
import com.google.ads.interactivemedia.v3.api.UiElement
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import java.util.concurrent.LinkedBlockingQueue

/**
 * Registers Play and PlaybackFinished listeners on construction and watches the remote connection
 * state until release cancels the scope.
 */
internal class ImaAdPlayer(
    private val adPlayer: PlayerWrapper,
    private val store: PlayerStore,
    private val scopeProvider: ScopeProvider,
    private val eventEmitter: PlayerEventEmitter,
    private val playerConfig: PlayerConfig,
    private val adConfig: InternalAdConfig,
    private val timeService: LiveTimeSource,
    private val playbackService: PlaybackService,
    private val eventSender: AdEventSender,
    private val adEventRelayProvider: ImaAdEventRelayProvider,
    private val adsManagerProvider: ImaAdsManagerProvider,
) : AdPlayer, AdObserver {

    /**
     * Notified with each item just before its ads manager is started.
     */
    private var callback: ScheduledAdItemListener? = null
    /**
     * Set by STARTED and RESUMED, cleared by PAUSED, and flipped by togglePause, so a tap pauses a
     * playing ad and resumes a paused one.
     */
    private var adPlaying = false
    /**
     * Set by CONTENT_PAUSE_REQUESTED or setContentPaused. It makes onAdBreakFinished emit
     * AdBreakFinished once, for a break that was actually started.
     */
    private var contentPaused = false
    /**
     * Cleared only by discardAdForCasting, so the next onAdBreakFinished skips queue processing
     * and content resume once, then sets it back to true.
     */
    private var resumeAllowed = true
    /**
     * Non-null blocks processNextAdItem, so at most one item is handled at a time.
     */
    private var currentAdItem: ScheduledAdItem? = null
    private val pendingAdItems: LinkedBlockingQueue<ScheduledAdItem> = LinkedBlockingQueue()
    /**
     * A key here stops subscribeAdEvents from subscribing twice. removeAdItemListeners cancels the
     * jobs but leaves the key in place.
     */
    private val adJobs: MutableMap<ScheduledAdItem, AdListenerJobs> = mutableMapOf()
    /**
     * Every event collector runs in this scope, so cancelling it in release stops them all.
     */
    private val scope = scopeProvider.createMainScope("ImaPlayer")
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Bound reference to the configured callback that decides whether a given ad break may play.
     */
    private val shouldPlayAdBreak = playerConfig.advertisingConfig.shouldPlayAdBreak::shouldPlayAdBreak

    /**
     * Keeps isAd true after a non-VAST item's cue point was already reached and the item left
     * currentAdItem, until VMAP activation or a fetch error clears it.
     */
    private var adBreakPending = false
    /**
     * Stops playPlayback from restarting content after it ended; the next Play event clears it.
     */
    private var playbackFinished = false
    /**
     * Once true, collectors drop incoming events, even those already in flight before the scope is
     * cancelled.
     */
    private var released = false

    /**
     * True while a break is pending, an item is active or any item is queued. Callers resume
     * content only when this is false.
     */
    override fun isAd(): Boolean =
        adBreakPending || currentAdItem != null || pendingAdItems.isNotEmpty()

    init {
        registerPlayerListeners()
        // Entering Connecting or Connected discards the current ad; every other state is ignored.
        scope.launch {
            store.store.remoteConnection.flow.collect {
                when (it) {
                    ConnectionState.Connecting,
                    ConnectionState.Connected,
                    -> discardAdForCasting()
                    else -> {}
                }
            }
        }
    }

    private fun isCasting() = store.store.remoteConnection.value.isConnectingOrConnected()

    private fun pausePlayback() {
        pause(store, eventEmitter, false)
    }

    private fun playPlayback() {
        // Content that already finished is not restarted by ad completion.
        if (playbackFinished) return
        play(store, eventEmitter)
    }

    override fun load(scheduledAdItem: ScheduledAdItem) {
        // Terminal items are neither queued nor subscribed.
        if (scheduledAdItem.status.isTerminal()) {
            return
        }

        // An item that is already LOADED will never report LOADED to the status listener, so its
        // events are subscribed here.
        if (scheduledAdItem.status == AdItemState.LOADED) {
            // this schedule item is already loaded, so immediately subscribe to events.
            subscribeAdEvents(scheduledAdItem)
        }

        // If another item is current, this one just waits in the queue.
        pendingAdItems.add(scheduledAdItem)
        processNextAdItem()
    }

    override fun setViewGroup(adViewGroup: ViewGroup?) {
        val adItem = currentAdItem ?: return
        // The mismatching item is discarded but stays in currentAdItem. Nothing happens when no
        // item is active.
        if (!adItem.matchesAttachment(adViewGroup)) {
            discardCurrentAd()
            eventEmitter.emit(
                PlayerEvent.Warning(
                    PlayerWarningCode.AdDiscarded,
                    "Discarding current ad because the ad view group changed since the ad was loaded.",
                ),
            )
        }
    }

    /**
     * Always returns true; the queue has no capacity bound.
     */
    private fun enqueue(adItem: ScheduledAdItem): Boolean {
        pendingAdItems.add(adItem)
        return true
    }

    /**
     * Takes the next pending ad item if no ad item is active and either plays it, waits for it to load
     * while pausing content, or skips it if it already failed or was destroyed.
     */
    private fun processNextAdItem() {
        if (currentAdItem != null) {
            return
        }

        if (pendingAdItems.peek() == null) {
            return
        }

        val adItem = pendingAdItems.poll() ?: return
        currentAdItem = adItem

        // The dropped item is cleared and the queue processing continues, so a cast session drains
        // every queued item this way.
        if (isCasting() && playerConfig.tweaksConfig.discardAdsWhileCasting) {
            // Casting is currently not supported for ads, so ads scheduled during
            // casting sessions are discarded.
            discardCurrentAd()
            currentAdItem = null
            processNextAdItem()
            return
        }

        when (adItem.status) {
            AdItemState.LOADED -> {
                handleAdBreak(adItem.adBreak, true)
            }

            AdItemState.LOADING,
            AdItemState.NOT_LOADED,
            -> {
                // Content stays paused until the status listener sees LOADED or a terminal state.
                adItem.addStatusListener(adItemStatusListener)
                pausePlayback()
            }

            AdItemState.ERROR,
            AdItemState.DESTROYED,
            -> {
                // Failed or destroyed items are skipped; recursion continues until an item stays
                // current or the queue is empty.
                currentAdItem = null
                processNextAdItem()
            }

            else -> {}
        }
    }

    /**
     * Each drained item is marked DESTROYED instead of being played.
     */
    private fun clearPending() {
        while (pendingAdItems.peek() != null) {
            pendingAdItems.poll()?.status = AdItemState.DESTROYED
        }
    }

    private fun handleCurrentAd() {
        val scheduledAdItem = currentAdItem ?: return
        // The isVastAd result on the manager, which may be null, decides between starting now and
        // checking cue points.
        val adsManager = getAdsManager(scheduledAdItem)
        if (adsManager.isVastAd()) {
            startAdPlayback(scheduledAdItem)
        } else {
            handlePreCueAd(scheduledAdItem)
        }
    }

    /**
     * Notifies the callback and starts the ads manager of the given ad item on the main thread.
     */
    private fun startAdPlayback(scheduledAdItem: ScheduledAdItem) {
        // Does nothing when no manager exists for the item, so the callback is not notified
        // either.
        val adsManager = getAdsManager(scheduledAdItem) ?: return
        callback?.onScheduledAdItem(scheduledAdItem)
        // The ads manager is always started through the main-looper handler.
        ThreadingUtil.runOnMainThread(handler) { adsManager.start() }
    }

    // Check if an ad cue point is at or before the current playback time, where a postroll cue point
    // counts as the content duration. If so, set the ad as pending and give up focus.
    private fun handlePreCueAd(scheduledAdItem: ScheduledAdItem) {
        if (scheduledAdItem.vmapActive) {
            // This represents a *VMAP* ad which doesn't contain a Vast ad.
            // Immediately deactivate and treat as a Vast ad.
            scheduledAdItem.deactivateVmap()
            startAdPlayback(scheduledAdItem)
        } else {
            val currentPlaybackTime = store.playbackState.playbackTime.value
            // A duration of exactly 1.0 is replaced by 0.0 before postroll cue points are mapped.
            val duration = timeService.duration.takeIf { it != 1.0 } ?: 0.0
            // Find out if a cue point of the ad was already reached
            val adsManager = getAdsManager(scheduledAdItem)
            // A negative cue point is a postroll and maps to the duration. For example, cue points
            // [0, -1] with duration 120 and playback time 45: 0 <= 45, so isPost is true.
            val isPost = adsManager?.adCuePoints?.any {
                val position = if (it < 0) duration.toFloat() else it
                position <= currentPlaybackTime
            }
            if (isPost == true) {
                // we need to set ad pending again
                adBreakPending = !scheduledAdItem.isStarted
                scheduledAdItem.resetStarted()
                // Remove the currentAdItem
                currentAdItem = null
                return
            }
            // No cue point was reached yet, so the item gives up its turn to the next queued one.
            currentAdItem = null
            processNextAdItem()
        }
    }

    /**
     * Discards the ad break if it should not be played, otherwise pauses content if needed
     * and handles the current ad item.
     */
    private fun handleAdBreak(adBreak: InternalAdBreak?, triggerPause: Boolean) {
        // A null break always plays. A rejected break is discarded and the next item is tried.
        if (adBreak != null && !shouldPlayAdBreak(adBreak)) {
            discardCurrentAd()
            currentAdItem = null
            processNextAdItem()
        } else {
            // True only on the LOADED path of processNextAdItem. The status-listener path already
            // paused content while the item was loading.
            if (triggerPause) {
                val adsManager = getAdsManager(currentAdItem)
                if (adsManager.isVastAd()) {
                    pausePlayback()
                } else if (currentAdItem?.vmapActive == true) {
                    pausePlayback()
                }
            }
            handleCurrentAd()
        }
        // Runs on both branches, so content resumes whenever nothing is current, queued or
        // pending.
        if (!isAd()) {
            playPlayback()
        }
    }

    override fun pause() {
        // Has no effect when no item is active or it has no manager.
        getAdsManager(currentAdItem)?.pause()
    }

    override fun play() {
        getAdsManager(currentAdItem)?.resume()
    }

    override fun skip() {
        val scheduledAdItem = currentAdItem ?: return
        val adsManager = getAdsManager(scheduledAdItem) ?: return
        adsManager.skip()
        val ad = scheduledAdItem.currentAd
        // Only a linear ad is cleared on skip; a non-linear ad stays referenced.
        if (ad?.isLinear == true) {
            scheduledAdItem.currentAd = null
        }
    }

    fun setCallback(callback: ScheduledAdItemListener) {
        this.callback = callback
    }

    fun setContentPaused() {
        // Lets a later onAdBreakFinished emit AdBreakFinished even without a
        // CONTENT_PAUSE_REQUESTED event.
        contentPaused = true
    }

    fun resumeContent() {
        onAdBreakFinished()
    }

    private val adItemStatusListener = object : AdItemStateListener {
        override fun onStateChange(scheduledAdItem: ScheduledAdItem, adItemStatus: AdItemState) {
            if (adItemStatus == AdItemState.LOADED) {
                // Status is loaded, we no longer need to listen to status
                scheduledAdItem.removeStatusListener(this)
                // Events are subscribed before handleAdBreak may start the manager, so the first
                // IMA events are not missed.
                subscribeAdEvents(scheduledAdItem)
                handleAdBreak(scheduledAdItem.adBreak, false)
            } else if (adItemStatus.isTerminal()) {
                // Error loading the ad or breakFinished, so remove listener and process next AdItem
                scheduledAdItem.removeStatusListener(this)
                // The failed item frees the slot; content resumes only if no other ad is waiting.
                currentAdItem = null
                processNextAdItem()
                if (!isAd()) {
                    playPlayback()
                }
            }
        }
    }

    private val vmapStatusListener: VmapStatusListener =
        VmapStatusListener { scheduledAdItem: ScheduledAdItem, active: Boolean ->
            if (active) {
                // The activated VMAP break replaces any pending state and competes in the queue
                // again.
                adBreakPending = false
                enqueue(scheduledAdItem)
                processNextAdItem()
            }
        }

    private fun registerPlayerListeners() {
        // Bound references are used here and again in unregisterPlayerListeners, so off is given
        // the same handlers that were registered.
        eventEmitter.on(PlayerEvent.Play::class, ::onPlay)
        eventEmitter.on(PlayerEvent.PlaybackFinished::class, ::onPlaybackFinished)
    }

    private fun unregisterPlayerListeners() {
        eventEmitter.off(::onPlay)
        eventEmitter.off(::onPlaybackFinished)
    }

    private fun discardCurrentAd() {
        val scheduledAdItem = currentAdItem ?: return
        val adsManager = getAdsManager(scheduledAdItem) ?: return

        // A VAST manager is destroyed outright. Otherwise only the current break is discarded and
        // VMAP is deactivated, leaving the manager in place. Callers must clear currentAdItem
        // themselves.
        if (adsManager.isVastAd()) {
            adsManager.destroy()
        } else {
            adsManager.discardAdBreak()
            scheduledAdItem.deactivateVmap()
        }
        scheduledAdItem.currentAd?.let {
            if (it.isLinear) {
                scheduledAdItem.currentAd = null
            }
        }
        val message = "The IMA ad break ${scheduledAdItem.adItem} was discarded."
        imaAdsLogger().info(message)
        eventEmitter.emit(PlayerEvent.Info(message))
    }

    private fun discardAdForCasting() {
        // Without a manager no break was loaded, so there is nothing to discard and resumeAllowed
        // stays untouched.
        getAdsManager(currentAdItem)
            ?: return // no need to discard an AdBreak if a player was not loaded for the AdBreak
        resumeAllowed = false
        discardCurrentAd()
        eventEmitter.emit(
            PlayerEvent.Warning(
                PlayerWarningCode.AdDiscarded,
                "Discarding current ad because a cast session is started. Ad playback is not supported during casting.",
            ),
        )
    }

    private fun subscribeAdEvents(scheduledAdItem: ScheduledAdItem) {
        // A second load of the same item reuses the existing jobs.
        if (adJobs.containsKey(scheduledAdItem)) return
        val adEventSource = adEventRelayProvider.getAdEventSource(scheduledAdItem.adItem)

        adJobs[scheduledAdItem] = AdListenerJobs(
            listOf(
                scope.launch {
                    adEventSource.adEvents.collect {
                        if (!released) {
                            handleAdEvent(scheduledAdItem, it)
                        }
                    }
                },
                scope.launch {
                    adEventSource.adErrorEvents.collect {
                        if (!released) {
                            handleAdError(scheduledAdItem, it)
                        }
                    }
                },
            ),
        )

        // VMAP activations of this item then re-enqueue it through vmapStatusListener.
        scheduledAdItem.addVmapStatusListener(vmapStatusListener)
    }

    private fun togglePause(scheduledAdItem: ScheduledAdItem) {
        val adsManager = getAdsManager(scheduledAdItem)
        if (adPlaying) {
            adsManager?.pause()
        } else {
            adsManager?.resume()
        }
        // The flag flips after the call, matching the state requested from IMA.
        adPlaying = !adPlaying
    }

    private fun removeAdItemListeners(scheduledAdItem: ScheduledAdItem) {
        scheduledAdItem.removeVmapStatusListener(vmapStatusListener)
        adJobs[scheduledAdItem]?.jobs?.forEach { it.cancel() }
    }

    private fun getAdsManager(scheduledAdItem: ScheduledAdItem?): AdsManager? {
        return scheduledAdItem?.let { adsManagerProvider.getAdsManager(it) }
    }

    private fun emitAdBreakStarted() {
        eventSender.emitAdBreakStarted(currentAdItem?.adBreak)
    }

    /**
     * Ignored while casting. Otherwise it clears the finished flag and gives a waiting item a
     * chance to start.
     */
    private fun onPlay(play: PlayerEvent.Play) {
        if (isCasting()) return
        playbackFinished = false
        processNextAdItem()
    }

    private fun onPlaybackFinished(playbackFinished: PlayerEvent.PlaybackFinished) {
        if (isCasting()) return

        this.playbackFinished = true
        // The queue is still processed after content ends, so ads queued for that point can start.
        processNextAdItem()
    }

    private fun handleAdEvent(scheduledAdItem: ScheduledAdItem, adEvent: AdEvent) {
        when (adEvent.type) {
            AdEvent.AdEventType.CONTENT_PAUSE_REQUESTED -> {
                // notify that an ad break started.
                emitAdBreakStarted()
                // Setting this makes the later CONTENT_RESUME_REQUESTED emit AdBreakFinished.
                contentPaused = true
            }
            AdEvent.AdEventType.CONTENT_RESUME_REQUESTED -> {
                onAdBreakFinished()
            }
            AdEvent.AdEventType.AD_BREAK_FETCH_ERROR -> {
                // The fetch failure ends the pending break so isAd can drop to false and content
                // can resume.
                adBreakPending = false
                onAdBreakFinished()
            }
            AdEvent.AdEventType.STARTED -> {
                // ad has been started, capture parameters and emit event.
                adPlaying = true
                val ad = adEvent.ad
                forwardAdEventWarnings(adEvent)
                checkUiElements(ad)
                // Uses currentAdItem rather than the event's item, so it relies on the event
                // coming from the active item.
                eventSender.onAdStarted(ad.duration, ad.skipTimeOffset, currentAdItem)
            }
            AdEvent.AdEventType.COMPLETED -> {
                eventSender.emitAdFinished(currentAdItem)
                currentAdItem?.currentAd = null
            }
            AdEvent.AdEventType.SKIPPED -> {
                eventSender.emitAdSkipped(currentAdItem)
                currentAdItem?.currentAd = null
            }
            AdEvent.AdEventType.RESUMED -> {
                adPlaying = true
            }
            AdEvent.AdEventType.PAUSED -> {
                adPlaying = false
            }
            AdEvent.AdEventType.TAPPED -> {
                togglePause(scheduledAdItem)
            }
            AdEvent.AdEventType.CLICKED -> {
                val ad = currentAdItem?.currentAd
                // Reports the click-through URL of the ad stored on the current item, or null.
                eventSender.emitAdClicked(ad?.clickThroughUrl)
            }
            AdEvent.AdEventType.ALL_ADS_COMPLETED -> {
                // Marks the item finished and stops its collectors; currentAdItem is cleared only
                // by onAdBreakFinished.
                scheduledAdItem.status = AdItemState.DESTROYED
                // remove the listeners of this ad item
                removeAdItemListeners(scheduledAdItem)
            }
            AdEvent.AdEventType.MIDPOINT -> {
                eventSender.emitAdQuartile(AdQuartile.MidPoint)
            }
            AdEvent.AdEventType.FIRST_QUARTILE -> {
                eventSender.emitAdQuartile(AdQuartile.FirstQuartile)
            }
            AdEvent.AdEventType.THIRD_QUARTILE -> {
                eventSender.emitAdQuartile(AdQuartile.ThirdQuartile)
            }
            else -> {
            }
        }
    }

    private fun forwardAdEventWarnings(adEvent: AdEvent) {
        val adItem = currentAdItem ?: return
        // The item inspects the event and reports any warning text as an AdvertisingGeneral
        // warning.
        adItem.handleAdEvent(adEvent) { warningMessage ->
            eventEmitter.emit(
                PlayerEvent.Warning(PlayerWarningCode.AdvertisingGeneral, warningMessage),
            )
        }
    }

    private fun onAdBreakFinished() {
        currentAdItem?.let {
            // The duration replacement must run while currentAdItem is still set; afterwards it is
            // cleared.
            it.applyReplaceContentDuration(store, timeService, playbackService) {
                eventEmitter.emit(PlayerEvent.Info("Applied ad content duration replacement."))
            }
        }
        // The break is captured before it is cleared so AdBreakFinished can still report it.
        val adBreak = currentAdItem?.adBreak
        currentAdItem?.adBreak = null
        currentAdItem = null

        if (contentPaused) {
            contentPaused = false
            eventSender.emitAdBreakFinished(adBreak)
        }
        // The wrapped player is notified on every break end, whether or not content had been
        // paused.
        adPlayer.notifyAdComplete()
        // When resume is blocked by a cast discard, the queue is left untouched and content stays
        // paused for this one break.
        if (resumeAllowed) {
            processNextAdItem()
            if (!isAd()) {
                playPlayback()
            }
        } else {
            imaAdsLogger().info("Resume after ad was prevented.")
            resumeAllowed = true
        }
    }

    private fun handleAdError(
        scheduledAdItem: ScheduledAdItem,
        adErrorEvent: AdErrorEvent,
    ) {
        val adError = adErrorEvent.error
        eventSender.emitAdError(createAdError(scheduledAdItem.adItem, adError, scheduledAdItem.adBreak))
    }

    // Checks whether the IMA UI could be disabled for the current ad if configured so, and whether the
    // preferred UI elements could be applied, and emits warnings otherwise.
    private fun checkUiElements(ad: Ad) {
        // With the Disabled type this is true only if IMA reports the UI as disabled for this ad.
        // The Ima type always counts as satisfied.
        val uiDisabled = when (adConfig.imaConfig.uiType) {
            ImaUiType.Disabled -> ad.isUiDisabled
            ImaUiType.Ima -> true
        }
        val imaUiElementPreferences: Set<UiElement>? =
            adConfig.imaConfig.uiElements?.map { it.toUiElement() }?.toSet()
        // Configured elements must equal the ad's elements as a set. With no preference the check
        // passes.
        val hasUiElements: Boolean =
            imaUiElementPreferences?.let { it == ad.uiElements.toSet() } ?: true

        // the IMA UI is not disabled although it was configured to be disabled if possible
        if (!uiDisabled) {
            eventEmitter.emit(
                PlayerEvent.Warning(
                    PlayerWarningCode.DisablingImaUiFailed,
                    "It is not possible to disable the IMA UI for the current Ad, but the player was configured to disabling it if possible.",
                ),
            )
        }

        val uiElementPreference = imaUiElementPreferences
        if (uiElementPreference != null && !hasUiElements) {
            eventEmitter.emit(
                PlayerEvent.Warning(
                    PlayerWarningCode.ApplyingImaUiElementPreferenceFailed,
                    "It is not possible to apply the preferred IMA UI elements.",
                ),
            )
        }
    }

    /**
     * The ad break is passed as the event's AdConfig.
     */
    private fun createAdError(adItem: AdItem, adError: AdError, adConfig: AdConfig?): PlayerEvent.AdError =
        PlayerEvent.AdError(adItem, adError.errorCodeNumber, adError.message, adConfig)

    override fun release() {
        // The flag is set before cancelling, so events arriving meanwhile are ignored. The current
        // and queued items are then marked DESTROYED.
        released = true
        unregisterPlayerListeners()
        scope.cancel()
        currentAdItem?.removeStatusListener(adItemStatusListener)
        currentAdItem?.status = AdItemState.DESTROYED
        clearPending()
    }
}
