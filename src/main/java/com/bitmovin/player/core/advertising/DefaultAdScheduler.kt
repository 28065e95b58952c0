package com.bitmovin.player.core.advertising

import android.view.ViewGroup
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.r.isConnectingOrConnected
import com.bitmovin.player.core.events.PlayerEventEmitter
import com.bitmovin.player.core.playback2.isActive
import com.bitmovin.player.core.state.PlayerStore
import com.bitmovin.player.core.time.LiveTimeSource
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Schedules ads against playback time, preloads them ahead of their time and hands due ones to the
 * ad player. While a cast session is connecting or connected, nothing is loaded or played.
 */
internal class DefaultAdScheduler(
    private val store: PlayerStore,
    private val eventEmitter: PlayerEventEmitter,
    scopeProvider: ScopeProvider,
    private val playerConfig: PlayerConfig,
    private val timeService: LiveTimeSource,
    private val adLoader: AdLoader,
    private val adPlayer: AdPlayer,
    private var adViewGroup: ViewGroup?,
) : AdScheduler, AdObserver {

    init {
        // Each listener is a bound function reference, and release() unregisters the same
        // references.
        eventEmitter.on(PlayerEvent.TimeChanged::class, ::onTimeChanged)
        eventEmitter.on(PlayerEvent.PlaybackFinished::class, ::onPlaybackFinished)
        eventEmitter.on(PlayerEvent.Play::class, ::onPlay)
        eventEmitter.on(PlayerEvent.RenderFirstFrame::class, ::onRenderFirstFrame)
        eventEmitter.on(PlayerEvent.PlaylistTransition::class, ::onPlaylistTransition)
    }

    /**
     * Clears the ad schedule.
     */
    fun resetSchedule() {
        adItems = emptyList()
        adLoader.start()
        pendingAd = false
        eventEmitter.emit(PlayerEvent.Info("Cleared ad schedule"))
    }

    /**
     * Disposes of all resources.
     */
    override fun release() {
        eventEmitter.off(::onTimeChanged)
        eventEmitter.off(::onPlaybackFinished)
        eventEmitter.off(::onPlay)
        eventEmitter.off(::onRenderFirstFrame)
        eventEmitter.off(::onPlaylistTransition)
        scope.cancel()
        // Runs after the scope is cancelled, so the cleared schedule cannot be refilled by a
        // pending time update.
        resetSchedule()
    }

    /**
     * Updates the scheduled ads for the current playback time.
     */
    override fun clear() {
        val time = store.playbackState.playbackTime.value
        this.updateAds(time)
    }

    /**
     * Check whether there is a pending ad to be played when possible.
     */
    override fun hasPendingAd(): Boolean {
        return pendingAd
    }

    override fun schedule(scheduledAdItem: ScheduledAdItem) {
        this.addAdItem(scheduledAdItem)
    }

    override fun setViewGroup(viewGroup: ViewGroup?) {
        adViewGroup = viewGroup
    }

    private val scope = scopeProvider.createMainScope()

    private val loadPriorityComparator = LoadPriorityComparator(timeService.duration)

    private val itemStatusListener = AdItemStateListener { item, status ->
        if (status == AdItemState.ERROR) {
            this.removeAdItem(item)
        }
    }

    private var scheduledAdCount = 0
    private var pendingAd = false

    private var adItems: List<ScheduledAdItem> = emptyList()

    private fun onTimeChanged(event: PlayerEvent.TimeChanged) {
        // Time updates are handled on the main scope, so updateAds runs on the main thread for
        // them.
        scope.launch {
            updateAds(event.time)
        }
    }

    private fun onPlaybackFinished(finished: PlayerEvent.PlaybackFinished) {
        // Finishing counts as reaching the end of the content, so ads due at the content duration
        // become due.
        val currentTime = timeService.duration

        this.updateAds(currentTime)
    }

    private fun onPlay(play: PlayerEvent.Play) {
        updateAds(play.time)
    }

    private fun onRenderFirstFrame(frame: PlayerEvent.RenderFirstFrame) {
        val currentTime = store.playbackState.playbackTime.value
        val currentState = store.playbackState.playback.value

        // Due ads are played only if playback is active; otherwise they are only recorded as
        // pending.
        this.updateAds(currentTime, playDue = currentState.isActive)
    }

    private fun onPlaylistTransition(transition: PlayerEvent.PlaylistTransition) {
        // A new playlist item starts with an empty schedule; ads for the previous item are
        // dropped.
        resetSchedule()
    }

    /**
     * playDue false only computes pendingAd; preload false skips loading. Both default to true.
     */
    private fun updateAds(currentTime: Double, playDue: Boolean = true, preload: Boolean = true) {
        // A duration of -1 means the duration is not known
        val contentDuration = timeService.duration
            .takeUnless { it == -1.0 }

        if (store.store.remoteConnection.value.isConnectingOrConnected()) {
            if (playerConfig.tweaksConfig.discardAdsWhileCasting) {
                // While casting, due ads are destroyed instead of played.
                destroyDueAds(currentTime, contentDuration)
            }
            return
        }

        // Ad items are re-sorted only when the known duration differs from the comparator
        // threshold. An unknown duration leaves the current order.
        contentDuration?.let(::applyThreshold)

        if (preload) {
            loadDueAds(currentTime, contentDuration)
        }

        if (playDue) {
            pendingAd = false
            playDueAds(currentTime, contentDuration)
        } else {
            val storeTime = store.playbackState.playbackTime.value
            // Uses the store time and the raw duration, which stays -1.0 when unknown, rather than
            // the arguments passed in.
            pendingAd = adItems.any { it.isPlayDue(storeTime, timeService.duration) }
        }
    }

    private fun applyThreshold(duration: Double) {
        // Skips re-sorting when the threshold is unchanged, since this runs on every time update.
        if (duration != loadPriorityComparator.threshold) {
            this.updateThreshold(duration)
        }
    }

    private fun updateThreshold(duration: Double) {
        loadPriorityComparator.threshold = duration
        adItems = adItems.sortedWith(loadPriorityComparator)
    }

    private fun playDueAds(currentTime: Double, contentDuration: Double?) {
        // forEach walks the list as it was on entry, so reassigning adItems inside the loop does
        // not disturb the iteration.
        adItems.forEach {
            if (it.isReadyToPlay(currentTime, contentDuration)) {
                // The listener is detached first, so later status changes from the ad player
                // cannot remove the item again.
                it.removeStatusListener(itemStatusListener)
                adItems = adItems - it
                adPlayer.load(it)
            }
        }
    }

    private fun destroyDueAds(currentTime: Double, contentDuration: Double?) {
        adItems.forEach {
            if (it.isPlayDue(currentTime, contentDuration)) {
                it.removeStatusListener(itemStatusListener)
                it.status = AdItemState.DESTROYED
                adItems = adItems - it
            }
        }
    }

    private fun loadDueAds(currentTime: Double, contentDuration: Double?) {
        adItems.forEach {
            // Only items not loaded yet are requested, so an item already loading or loaded is
            // never loaded twice.
            if (it.status != AdItemState.NOT_LOADED) return@forEach

            if (it.isLoadDue(currentTime, contentDuration)) {
                adLoader.load(it)
            }
        }
    }

    private fun ScheduledAdItem.isReadyToPlay(currentTime: Double, contentDuration: Double?): Boolean {
        val adIsDue = this.isPlayDue(currentTime, contentDuration)
        // Items with the Progressive or Bitmovin handler ignore the view group. Any other handler
        // must match the current adViewGroup.
        val hasLinearAdHandler = this.adHandler == AdSourceType2.Progressive
        val handlesOwnRendering = this.adHandler == AdSourceType2.Bitmovin

        // Bitmovin & Progressive ads don't need to be restricted by their attachment
        // IMA ads however will not be able to play if not attached to the right [AdViewGroup]
        return adIsDue && (
            hasLinearAdHandler ||
                handlesOwnRendering ||
                this.matchesAttachment(adViewGroup)
            )
    }

    private fun removeAdItem(scheduledAdItem: ScheduledAdItem) {
        scheduledAdItem.removeStatusListener(itemStatusListener)
        adItems -= scheduledAdItem
    }

    private fun addAdItem(scheduledAdItem: ScheduledAdItem) {
        // The listener is attached before the item joins the list, so an ERROR status removes it
        // from the schedule.
        scheduledAdItem.addStatusListener(itemStatusListener)
        adItems += scheduledAdItem
        adItems = adItems.sortedWith(loadPriorityComparator)
        // The count only grows and is never reset, not even by resetSchedule.
        eventEmitter.emit(PlayerEvent.AdScheduled(++scheduledAdCount))

        // Update right away so the new ad is loaded or played if it is already due
        updateAds(
            store.playbackState.playbackTime.value,
            playDue = store.playbackState.playback.value.isActive,
            preload = store.playbackState.playback.value.isActive,
        )
    }
}
