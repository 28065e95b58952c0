/*
 * Creates the objects of the IMA ads setup. Each method forwards its arguments by name to one
 * constructor or to the SDK factory. The class holds no state, so the caller decides the order of
 * creation and what gets shared. The AdEventSender from createAdEventSender is a parameter of both
 * createImaAdPlayer and createImaAdController, so one sender can serve both. The adapter from
 * createImaVideoAdPlayer has the type that createImaAdsSession takes as adPlayer.
 */
package com.bitmovin.player.core.ads2

import android.content.Context
import android.view.ViewGroup
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.advertising.InternalAdConfig
import com.bitmovin.player.core.events.PlayerEventEmitter
import com.bitmovin.player.core.playback.PlaybackService
import com.bitmovin.player.core.player.ImaVideoAdPlayerAdapter
import com.bitmovin.player.core.player.PlayerWrapper
import com.bitmovin.player.core.state.PlayerStore
import com.bitmovin.player.core.time.LiveTimeSource
import com.google.ads.interactivemedia.v3.api.AdsRenderingSettings
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory

internal class ImaDependencyCreator {
    /**
     * Takes a creator as a parameter rather than passing this, so the caller chooses which
     * instance the controller gets. adViewGroup may be null and is passed on as is.
     */
    fun createImaAdsSession(
        context: Context,
        store: PlayerStore,
        eventEmitter: PlayerEventEmitter,
        adConfig: InternalAdConfig,
        timeService: LiveTimeSource,
        adPlayer: ImaVideoAdPlayerAdapter,
        imaDependencyCreator: ImaDependencyCreator,
        adViewGroup: ViewGroup?,
        adEventRelayProvider: ImaAdEventRelayProvider,
        imaAdsManagerProvider: ImaAdsManagerProvider,
    ): ImaAdsController {
        return ImaAdsController(
            context = context,
            store = store,
            eventEmitter = eventEmitter,
            adConfig = adConfig,
            timeService = timeService,
            adPlayer = adPlayer,
            imaDependencyCreator = imaDependencyCreator,
            adViewGroup = adViewGroup,
            adEventRelayProvider = adEventRelayProvider,
            imaAdsManagerProvider = imaAdsManagerProvider,
        )
    }

    /**
     * Arguments are renamed on the way: videoAdPlayer becomes adPlayer, adEventSender becomes
     * eventSender, and the two providers become adEventRelayProvider and adsManagerProvider.
     */
    fun createImaAdPlayer(
        videoAdPlayer: PlayerWrapper,
        store: PlayerStore,
        scopeProvider: ScopeProvider,
        eventEmitter: PlayerEventEmitter,
        playerConfig: PlayerConfig,
        adConfig: InternalAdConfig,
        timeService: LiveTimeSource,
        playbackService: PlaybackService,
        adEventSender: AdEventSender,
        imaAdEventRelayProvider: ImaAdEventRelayProvider,
        imaAdsManagerProvider: ImaAdsManagerProvider,
    ): ImaAdPlayer {
        return ImaAdPlayer(
            adPlayer = videoAdPlayer,
            store = store,
            scopeProvider = scopeProvider,
            eventEmitter = eventEmitter,
            playerConfig = playerConfig,
            adConfig = adConfig,
            timeService = timeService,
            playbackService = playbackService,
            eventSender = adEventSender,
            adEventRelayProvider = imaAdEventRelayProvider,
            adsManagerProvider = imaAdsManagerProvider,
        )
    }

    /**
     * Wraps the player wrapper as bitmovinVideoAdPlayer, together with the observer of the main
     * content.
     */
    fun createImaVideoAdPlayer(
        videoAdPlayer: PlayerWrapper,
        imaMainContentObserver: ImaMainContentObserver,
    ): ImaVideoAdPlayerAdapter {
        return ImaVideoAdPlayerAdapter(
            bitmovinVideoAdPlayer = videoAdPlayer,
            imaMainContentObserver = imaMainContentObserver,
        )
    }

    /**
     * Each call returns a new sender with its own state and pending count, so sharing requires
     * passing the same instance to its users.
     */
    fun createAdEventSender(eventEmitter: PlayerEventEmitter, timeService: LiveTimeSource): AdEventSender {
        return AdEventSender(
            eventEmitter = eventEmitter,
            timeService = timeService,
        )
    }

    /**
     * Returns an ImaAdPlayerAdapter that joins the IMA ad player, the player wrapper and the event
     * sender.
     */
    fun createImaAdController(
        imaAdPlayer: ImaAdPlayer,
        videoAdPlayer: PlayerWrapper,
        adEventSender: AdEventSender,
    ): ImaAdPlayerAdapter {
        return ImaAdPlayerAdapter(
            adPlayer = imaAdPlayer,
            bitmovinVideoAdPlayer = videoAdPlayer,
            adEventSender = adEventSender,
        )
    }

    fun createRenderingSettings(): AdsRenderingSettings {
        // Each call asks the IMA SDK factory singleton for a new AdsRenderingSettings object with
        // default values.
        return ImaSdkFactory.getInstance().createAdsRenderingSettings()
    }
}
