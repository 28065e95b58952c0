/*
 * Loads IMA ad tags for scheduled ad items and turns each result into player events and item
 * state. load() creates a fresh AdsLoader for each request and stores it in loaders, keyed by its
 * request context. IMA then calls onAdsManagerLoaded or onAdError with that context, and both
 * callbacks remove and detach the loader. On success, the AdsManager is initialized, bound to the
 * event relay and the manager provider, and wrapped in a VAST or VMAP model, after which the item
 * is marked LOADED. adViewGroup is read when a loader is created, and errorHandler is read when an
 * error arrives.
 */
package com.bitmovin.player.core.ads2

import android.content.Context
import android.view.ViewGroup
import com.bitmovin.player.api.advertising.AdTagType
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.advertising.AdErrorListener
import com.bitmovin.player.core.advertising.AdItemState
import com.bitmovin.player.core.advertising.AdLoader
import com.bitmovin.player.core.advertising.AdObserver
import com.bitmovin.player.core.advertising.InternalAdConfig
import com.bitmovin.player.core.advertising.ScheduledAdItem
import com.bitmovin.player.core.r.isConnectingOrConnected
import com.bitmovin.player.core.events.PlayerEventEmitter
import com.bitmovin.player.core.media.secondsToMs
import com.bitmovin.player.core.state.PlayerStore
import com.bitmovin.player.core.time.LiveTimeSource
import com.google.ads.interactivemedia.v3.api.AdDisplayContainer
import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdsLoader
import com.google.ads.interactivemedia.v3.api.AdsManager
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent
import com.google.ads.interactivemedia.v3.api.AdsRenderingSettings
import com.google.ads.interactivemedia.v3.api.AdsRequest
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings
import com.google.ads.interactivemedia.v3.api.player.ContentProgressProvider
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate

/**
 * Loads the IMA SDK, interacts with the [ImaSdkFactory.createAdsLoader] and handles its errors by
 * using [AdsLoader] and [AdErrorListener] interfaces.
 */
internal class ImaAdsController(
    private val context: Context,
    private val store: PlayerStore,
    private val eventEmitter: PlayerEventEmitter,
    private val adConfig: InternalAdConfig,
    private val timeService: LiveTimeSource,
    private val adPlayer: VideoAdPlayer,
    private val imaDependencyCreator: ImaDependencyCreator,
    private var adViewGroup: ViewGroup?,
    private val adEventRelayProvider: ImaAdEventRelayProvider,
    private val imaAdsManagerProvider: ImaAdsManagerProvider,
) : AdLoader, AdObserver {
    /**
     * While this is null, load errors are dropped without being reported.
     */
    private var errorHandler: AdErrorListener? = null
    /**
     * Holds one loader per request still in flight. An entry is removed when the request succeeds
     * or fails, and also when start() runs.
     */
    private val loaders = mutableMapOf<AdsRequestUserContext, AdsLoader>()
    /**
     * Both listeners are kept as fields so that releaseLoader can remove exactly the instances
     * that createAdsLoader added.
     */
    private val adsLoadedListener = AdsLoader.AdsLoadedListener(::onAdsManagerLoaded)
    private val adErrorListener = AdErrorEvent.AdErrorListener(::onAdError)

    // Provides the content progress to the IMA SDK
    private val contentProgressProvider = ContentProgressProvider { getVideoProgressUpdate() }
    /**
     * Built once at construction, so the beforeInitialization callback runs only once and every
     * loader shares these settings.
     */
    private val imaSdkSettings = createImaSdkSettings()

    private fun createImaSdkSettings(): ImaSdkSettings {
        val settings = ImaSdkFactory.getInstance().createImaSdkSettings()
        // The callback runs before the fixed settings below, so any values it sets for player
        // type, version, autoplay or debug mode are overwritten.
        adConfig.imaConfig.beforeInitializationCallback?.beforeInitialization(settings)
        settings.setPlayerType("bitmovin-player-android")
        settings.setPlayerVersion("3.75.1")
        // With autoplay off, IMA does not start ad breaks by itself and waits for the player to
        // start them.
        settings.setAutoPlayAdBreaks(false)
        settings.setDebugMode(false)
        return settings
    }

    override fun release() {
        start()
    }

    private fun createAdsLoader(): AdsLoader {
        // Create an ads loader.
        val adDisplayContainer = createAdDisplayContainer()
        // Each call builds a new display container, so the view group and companion slots in
        // effect at that moment are the ones used.
        val adsLoader = ImaSdkFactory.getInstance().createAdsLoader(context, imaSdkSettings, adDisplayContainer)
        adsLoader.addAdErrorListener(adErrorListener)
        adsLoader.addAdsLoadedListener(adsLoadedListener)
        adsLoader.toString()
        return adsLoader
    }

    private val isAdsEnabled: Boolean
        get() = adConfig.discardAdsWhileCasting

    /**
     * Reports the time as not ready when isAdsEnabled is false while a remote connection is
     * connecting or connected, or when the content duration is the unknown value -1.0. Otherwise
     * it reports the playback position and duration, both converted with secondsToMs.
     */
    private fun getVideoProgressUpdate(): VideoProgressUpdate {
        val isNotReady = (!isAdsEnabled && store.store.remoteConnection.value.isConnectingOrConnected()) ||
            timeService.duration == -1.0
        if (isNotReady) {
            return VideoProgressUpdate.VIDEO_TIME_NOT_READY
        }
        val ms = secondsToMs(timeService.duration)
        val position = secondsToMs(store.playbackState.playbackTime.value)
        return VideoProgressUpdate(position, ms)
    }

    private fun createAdDisplayContainer(): AdDisplayContainer {
        // The mutable field is copied into a local so that the null check smart-casts and
        // setViewGroup can't change the value partway through.
        val adViewGroup = this.adViewGroup
        // With no view group, IMA is prepared for audio-only ads. With a view group, ads render
        // into it.
        val adDisplayContainer: AdDisplayContainer = if (adViewGroup == null) {
            // audio ad mode
            eventEmitter.emit(PlayerEvent.Info("Prepare IMA for audio ads"))
            ImaSdkFactory.createAudioAdDisplayContainer(context, adPlayer)
        } else {
            // standard video ad mode
            eventEmitter.emit(PlayerEvent.Info("Prepare IMA for video ads"))
            ImaSdkFactory.createAdDisplayContainer(adViewGroup, adPlayer)
        }
        // Companion slots are attached only when companion containers are configured.
        adConfig.companionAdContainers?.let {
            val companionAdSlots = createCompanionSlots(it)
            adDisplayContainer.companionSlots = companionAdSlots
        }
        return adDisplayContainer
    }

    private fun onAdsManagerLoaded(adsManagerLoadedEvent: AdsManagerLoadedEvent) {
        // Only contexts created in load() are expected here, and any other type would throw
        // ClassCastException.
        val requestContext = adsManagerLoadedEvent.userRequestContext as AdsRequestUserContext
        val scheduledAdItem = requestContext.scheduledAdItem
        // The load time is the current time in milliseconds minus the context's timestamp, and it
        // is reported in AdManifestLoaded.
        val loadTime = System.currentTimeMillis() - requestContext.timestamp
        val adsManager: AdsManager = adsManagerLoadedEvent.adsManager
        // Ads were successfully loaded.
        notifyAdsManagerAvailable(adsManager)

        val adsRenderingSettings: AdsRenderingSettings = imaDependencyCreator.createRenderingSettings()
        configureRenderingSettings(adsRenderingSettings, adConfig.imaConfig.uiElements, adConfig.imaConfig.uiType)

        // init() runs only after the rendering settings are fully configured, so those settings
        // take effect for this manager.
        adsManager.init(adsRenderingSettings)
        adEventRelayProvider.bindAdsManager(scheduledAdItem.adItem, adsManager)
        scheduledAdItem.resetStarted()
        scheduledAdItem.deactivateVmap()

        imaAdsManagerProvider.setAdsManager(scheduledAdItem, adsManager)

        // A VAST response gets a break model built with the content duration, or 0.0 when the
        // duration is unknown, and that model becomes both adConfig and adBreak. A VMAP response
        // sets only adConfig, so adBreak keeps whatever value it had before.
        val ad = if (adsManager.isVastAd()) {
            val duration = timeService.duration.takeIf { it != -1.0 } ?: 0.0
            ImaAdBreakModel(scheduledAdItem, duration, AdTagType.Vast).also {
                scheduledAdItem.adConfig = it
                scheduledAdItem.adBreak = it
            }
        } else {
            AdBreakConfig2(scheduledAdItem, AdTagType.Vmap).also { scheduledAdItem.adConfig = it }
        }

        // The event carries the adBreak as it stands after the branch above, which means it is the
        // new model only in the VAST case.
        eventEmitter.emit(PlayerEvent.AdManifestLoaded(scheduledAdItem.adBreak, ad, loadTime))

        imaAdsLogger().debug("loaded ad: ${scheduledAdItem.adItem.sources[scheduledAdItem.sourceIndex].tag}")
        scheduledAdItem.status = AdItemState.LOADED

        // Release the loader once the ads are loaded.
        releaseLoader(requestContext)
    }

    /**
     * remove returns null for a context that is already released, so a second call does nothing.
     */
    private fun releaseLoader(requestContext: AdsRequestUserContext) {
        loaders.remove(requestContext)?.run {
            removeAdErrorListener(adErrorListener)
            removeAdsLoadedListener(adsLoadedListener)
            toString()
            requestContext.scheduledAdItem.adItem.toString()
        }
    }

    /**
     * The loader is released before the error is reported. The item's status is not changed here,
     * so it stays LOADING.
     */
    private fun onAdError(adErrorEvent: AdErrorEvent) {
        // ad request failed.
        val requestContext = adErrorEvent.userRequestContext as AdsRequestUserContext
        releaseLoader(requestContext)
        val scheduledAdItem = requestContext.scheduledAdItem
        errorHandler?.onAdError(
            scheduledAdItem,
            adErrorEvent.error.errorCodeNumber,
            adErrorEvent.error.message,
            AdBreakConfig2(scheduledAdItem, AdTagType.Unknown),
        )
    }

    /**
     * This affects only loaders created by later load() calls, because the display container is
     * built in createAdsLoader.
     */
    override fun setViewGroup(adViewGroup: ViewGroup?) {
        this.adViewGroup = adViewGroup
    }

    /**
     * The AdManifestLoad event is emitted before the loader is created. The loader is stored in
     * loaders before requestAds, so a callback that arrives immediately still finds it and
     * releases it.
     */
    override fun load(scheduledAdItem: ScheduledAdItem) {
        scheduledAdItem.status = AdItemState.LOADING
        val requestContext = AdsRequestUserContext(scheduledAdItem)
        val adsRequest: AdsRequest = ImaSdkFactory.getInstance().createAdsRequest()
        // sourceIndex picks the tag and the timeout from the item's source list, and an index
        // outside that list throws.
        adsRequest.adTagUrl = scheduledAdItem.adItem.sources[scheduledAdItem.sourceIndex].tag
        adsRequest.userRequestContext = requestContext
        adsRequest.contentProgressProvider = contentProgressProvider
        adsRequest.setVastLoadTimeout(secondsToMs(scheduledAdItem.adItem.sources[scheduledAdItem.sourceIndex].vastLoadTimeout).toFloat())
        notifyAdManifestLoad(scheduledAdItem, eventEmitter)

        val adsLoader = createAdsLoader()

        loaders[requestContext] = adsLoader

        // Records whether the request was made with a view group, meaning video mode rather than
        // audio mode.
        scheduledAdItem.isAttached = adViewGroup != null
        adsLoader.requestAds(adsRequest)
        imaAdsLogger().debug("request ad: ${adsRequest.adTagUrl} $scheduledAdItem")
    }

    /**
     * The keys are copied into a list first, because releaseLoader removes entries from the map
     * while the loop runs.
     */
    override fun start() {
        // Release all ad loaders.
        loaders.keys.toList().forEach(::releaseLoader)
    }

    override fun setListener(listener: AdErrorListener?) {
        errorHandler = listener
    }

    /**
     * Does nothing when no adsManagerAvailable callback is configured.
     */
    private fun notifyAdsManagerAvailable(adsManager: AdsManager) {
        adConfig.imaConfig.adsManagerAvailableCallback?.onAdsManagerAvailable(adsManager)
    }
}
