/*
 * Manages ad playback for the player by creating the ad components lazily and forwarding playback,
 * volume and skip calls to them. The ad bundle is built on first need, either in init when the
 * configured schedule has entries or when scheduleAd is called, and its components that implement
 * AdObserver are registered to receive view group changes. Ad break start and finish events toggle
 * player event listeners using filterOutPlaybackEvents. While no bundle exists, control calls do
 * nothing and queries return defaults; dispose drops the bundle and releases listeners and the
 * tracker.
 */
package com.bitmovin.player.core.advertising

import android.view.ViewGroup
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.advertising.AdItem
import com.bitmovin.player.api.event.PlayerEvent.AdBreakFinished
import com.bitmovin.player.api.event.PlayerEvent.AdBreakStarted
import com.bitmovin.player.api.event.PlayerEvent.Info
import com.bitmovin.player.core.ads4.AdEvent2
import com.bitmovin.player.core.ads4.AdEventHandler
import com.bitmovin.player.core.ads4.emitEvent
import com.bitmovin.player.core.di.SourceStatsProvider
import com.bitmovin.player.core.events.PlayerEventEmitter
import com.bitmovin.player.core.scoped.BitmovinAdTracker

/**
 * Default implementation of [AdvertisingService] managing ad playback.
 */
internal class DefaultAdvertisingService(
    private val eventEmitter: PlayerEventEmitter,
    private val playerConfig: PlayerConfig,
    private val adViewGroupHolder: ViewGroupHolder,
    private val adEventConsumer: AdEventHandler,
    private val bitmovinAdTracker: BitmovinAdTracker,
    private val advertisingComponentFactory: SourceStatsProvider.SourceStatsProviderFactory
) : AdvertisingService, AdObservable {
    /**
     * Null until ensureAdBundle runs, and set back to null by dispose; every getter and control
     * call checks it first.
     */
    private var adBundle: LazyAdvertisingBundle? = null
    override var observers: List<AdObserver> = emptyList()

    init {
        // Listeners are registered before scheduling so the bundle created by
        // scheduleConfiguredAds already receives ad break events.
        adViewGroupHolder.onViewGroupChanged = this::notifyObservers
        eventEmitter.on(AdBreakStarted::class, this::onAdBreakStarted)
        eventEmitter.on(AdBreakFinished::class, this::onAdBreakFinished)
        scheduleConfiguredAds()
    }

    private fun scheduleConfiguredAds() {
        val schedule = playerConfig.advertisingConfig.schedule
        // An empty schedule creates no bundle, so ad components stay unbuilt until scheduleAd is
        // called.
        if (schedule.isEmpty()) return
        val bundle = ensureAdBundle()
        // Items that the factory turns into null are dropped and never reach the scheduler.
        schedule.mapNotNull {
            bundle.advertisingFactory.createScheduledAdItem(it)
        }.forEach {
            bundle.adScheduler.schedule(it)
        }
    }

    private fun ensureAdBundle(): LazyAdvertisingBundle {
        // The factory is only called when no bundle is stored; an existing bundle returns at the
        // next check without registering observers again.
        val bundle = adBundle ?: advertisingComponentFactory.create().stats
        if (isInitialized()) return bundle
        adBundle = bundle
        addObserver(bundle.adViewHandler)
        (bundle.adLoader as? AdObserver)?.let {
            addObserver(it)
        }
        (bundle.adPlayer as? AdObserver)?.let {
            addObserver(it)
        }
        (bundle.adScheduler as? AdObserver)?.let {
            addObserver(it)
        }
        eventEmitter.emit(Info("Initialize ad playback components"))
        return bundle
    }

    private fun isInitialized(): Boolean = adBundle != null

    override fun dispose() {
        // Without a bundle there are no ad components to dispose, but listeners and the tracker
        // are still released.
        val adBundle = adBundle
        // The field is cleared first, so getters fall back to their defaults during and after
        // disposal.
        this.adBundle = null
        adViewGroupHolder.onViewGroupChanged = null
        eventEmitter.off(this::onAdBreakStarted)
        eventEmitter.off(this::onAdBreakFinished)
        // Listeners removed at AdBreakStarted are restored here in case disposal happens during an
        // ad break.
        eventEmitter.restoreListeners(::filterOutPlaybackEvents)
        adBundle?.dispose()
        observers = emptyList()
        bitmovinAdTracker.dispose()
    }

    override val currentTime: Double
        get() = adBundle?.adVideoPlayer?.currentTime ?: 0.0

    override val duration: Double
        get() = adBundle?.adVideoPlayer?.duration ?: -1.0

    override fun isBuffering(): Boolean =
        adBundle?.adScheduler?.hasPendingAd() == true

    override val isAd: Boolean
        get() = adBundle?.adPlayer?.isAd() == true

    override val isPaused: Boolean
        get() = adBundle?.adVideoPlayer?.isPaused ?: false

    override val isPlaying: Boolean
        get() = adBundle?.adVideoPlayer?.isPlaying == true

    override fun mute() {
        val adVideoPlayer = adBundle?.adVideoPlayer ?: return
        // Read before mute() so the event reports the state from before the change.
        val wasMuted = adVideoPlayer.isMuted
        adVideoPlayer.mute()
        adEventConsumer.emitEvent {
            AdEvent2.VolumeChangedEvent(
                it,
                wasMuted,
                adVideoPlayer.volume / 100f,
                true
            )
        }
    }

    override fun pause() {
        adBundle?.adPlayer?.pause()
    }

    override fun play() {
        adBundle?.apply {
            adPlayer.play()
            // clear() re-runs the schedule at the current time, so ads that are due start once
            // play is called; it discards nothing.
            adScheduler.clear()
        }
    }

    override fun scheduleAd(adItem: AdItem) {
        val bundle = ensureAdBundle()
        bundle.advertisingFactory.createScheduledAdItem(adItem)?.let {
            bundle.adScheduler.schedule(it)
        }
    }

    override fun setVolume(volumePercentage: Int) {
        val adVideoPlayer = adBundle?.adVideoPlayer ?: return
        adVideoPlayer.volume = volumePercentage
        adEventConsumer.emitEvent {
            AdEvent2.VolumeChangedEvent(
                it,
                adVideoPlayer.isMuted,
                volumePercentage / 100f,
                adVideoPlayer.isMuted
            )
        }
    }

    override fun skipAd() {
        adBundle?.adPlayer?.skip()
    }

    override fun unmute() {
        val adVideoPlayer = adBundle?.adVideoPlayer ?: return
        val wasMuted = adVideoPlayer.isMuted
        adVideoPlayer.unmute()
        adEventConsumer.emitEvent {
            AdEvent2.VolumeChangedEvent(
                it,
                wasMuted,
                adVideoPlayer.volume / 100f,
                false
            )
        }
    }

    private fun onAdBreakStarted(event: AdBreakStarted) {
        adBundle ?: return
        // Only acts once a bundle exists, and is paired with the restore in onAdBreakFinished
        // using the same predicate.
        eventEmitter.removeListenersWhere(::filterOutPlaybackEvents)
    }

    private fun onAdBreakFinished(event: AdBreakFinished) {
        val bundle = adBundle ?: return
        // The ad video is unloaded before listeners are restored.
        bundle.adVideoPlayer?.unload()
        eventEmitter.restoreListeners(::filterOutPlaybackEvents)
    }

    /**
     * The old view group is ignored, and a null new group is also passed on to every observer.
     */
    private fun notifyObservers(oldViewGroup: ViewGroup?, newViewGroup: ViewGroup?) {
        observers.forEach {
            it.setViewGroup(newViewGroup)
        }
    }
}
