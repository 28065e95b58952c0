/*
 * Builds the advertising components that sit around a separate video ad player, keeping no state
 * of its own. createVideoAdPlayer comes first. Its PlayerWrapper is the input to
 * createAdViewGroup, createAdLoader, createAdEventSource and createAdPlayer. createAdScheduler
 * then needs the AdLoader and AdPlayer that those calls produce, so callers must build in that
 * order. The shared ViewGroupHolder is read in two ways: the view and the scheduler get the view
 * group held at creation time, while the tracker asks the holder again on every check.
 */
package com.bitmovin.player.core.di2

import android.content.Context
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.TweaksConfig
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.advertising.AdErrorListener
import com.bitmovin.player.core.advertising.AdEventHandler
import com.bitmovin.player.core.advertising.AdLoader
import com.bitmovin.player.core.advertising.AdManager
import com.bitmovin.player.core.advertising.AdPlayer
import com.bitmovin.player.core.advertising.AdPlayerManager
import com.bitmovin.player.core.advertising.AdPlayerView
import com.bitmovin.player.core.advertising.AdScheduler
import com.bitmovin.player.core.advertising.AdWaterfallLoader
import com.bitmovin.player.core.advertising.DefaultAdScheduler
import com.bitmovin.player.core.advertising.ViewGroupHolder
import com.bitmovin.player.core.ads4.AdEventHandler as AdEventPublisher
import com.bitmovin.player.core.ads4.AdTracker
import com.bitmovin.player.core.events.PlayerEventEmitter
import com.bitmovin.player.core.player.createPlayer
import com.bitmovin.player.core.player.PlayerWrapper
import com.bitmovin.player.core.state.PlayerStore
import com.bitmovin.player.core.state.localOrRemoteVolume
import com.bitmovin.player.core.time.LiveTimeSource

internal abstract class AdComponentsFactory {
    companion object AdComponentsFactoryCompanion {
        fun createAdViewGroup(
            context: Context,
            videoAdPlayer: PlayerWrapper,
            adViewGroupHolder: ViewGroupHolder,
        ): AdPlayerView {
            // Passes the holder's current view group, which may be null, as a value, so the view
            // gets no link to the holder from this call.
            return AdPlayerView(
                context,
                videoAdPlayer,
                adViewGroupHolder.viewGroup,
            )
        }

        fun createAdLoader(
            videoAdPlayer: PlayerWrapper,
            eventEmitter: PlayerEventEmitter,
            advertisingFactory: AdManager,
            adErrorCallback: AdErrorListener,
        ): AdLoader {
            // The loader wraps the handlers that the AdManager creates for this ad player. The
            // error listener is set before the loader is returned, so no caller gets the loader
            // without adErrorCallback attached.
            val adLoader = AdWaterfallLoader(advertisingFactory.createAdHandlers(videoAdPlayer), eventEmitter)
            adLoader.setListener(adErrorCallback)

            return adLoader
        }

        fun createAdEventSource(
            videoAdPlayer: PlayerWrapper,
            adEventConsumer: AdEventPublisher,
            adViewGroupHolder: ViewGroupHolder,
        ): AdTracker {
            // Each lambda runs when the tracker calls it, not now. getAd returns whatever ad the
            // publisher holds at that moment, and isAdViewable is true only while the holder has a
            // non-null view group, so attaching or clearing it later changes the answer.
            return AdTracker(
                player = videoAdPlayer,
                getAd = { adEventConsumer.currentAd },
                isAdViewable = { adViewGroupHolder.viewGroup != null },
                reportAdEvent = adEventConsumer::reportEvent,
            )
        }

        fun createAdScheduler(
            store: PlayerStore,
            eventEmitter: PlayerEventEmitter,
            scopeProvider: ScopeProvider,
            playerConfig: PlayerConfig,
            timeService: LiveTimeSource,
            adLoader: AdLoader,
            adPlayer: AdPlayer,
            viewGroupHolder: ViewGroupHolder,
        ): AdScheduler {
            // viewGroupHolder.viewGroup is read once here, so the scheduler keeps the view group,
            // or null, that is present at construction.
            return DefaultAdScheduler(
                store = store,
                eventEmitter = eventEmitter,
                scopeProvider = scopeProvider,
                playerConfig = playerConfig,
                timeService = timeService,
                adLoader = adLoader,
                adPlayer = adPlayer,
                adViewGroup = viewGroupHolder.viewGroup,
            )
        }

        fun createVideoAdPlayer(
            context: Context,
            playerConfig: PlayerConfig,
            store: PlayerStore,
            adPlaybackEventSender: AdEventHandler,
        ): PlayerWrapper {
            // The ad player starts from default configs, carrying over only the software decoding preference
            val adTweaksConfig = TweaksConfig(
                preferSoftwareDecodingForAds = playerConfig.tweaksConfig.preferSoftwareDecodingForAds,
            )
            val adPlayerConfig = PlayerConfig(
                tweaksConfig = adTweaksConfig,
            )
            val adPlayer = createPlayer(context, adPlayerConfig, true)

            val wrappedAdPlayer = PlayerWrapper(adPlayer)

            // Volume and mute state are copied from the store once, at creation. For example, a
            // stored volume of 40 with muted set gives an ad player at volume 40 that is then
            // muted; this code copies no later change in the store.
            wrappedAdPlayer.volume = store.store.localOrRemoteVolume().value
            if (store.store.localOrRemoteVolume().muted) {
                wrappedAdPlayer.mute()
            }
            wrappedAdPlayer.addVideoAdPlayerCallback(adPlaybackEventSender)

            return wrappedAdPlayer
        }

        fun createAdPlayer(
            videoAdPlayer: PlayerWrapper,
            eventEmitter: PlayerEventEmitter,
            advertisingFactory: AdManager,
        ): AdPlayer {
            // The manager drives the renderers that the AdManager creates for this same ad player
            // and reports through eventEmitter.
            return AdPlayerManager(
                players = advertisingFactory.createAdRenderers(videoAdPlayer),
                eventEmitter = eventEmitter,
            )
        }
    }
}
