/*
 * Wires IMA ad support into the player by holding shared IMA helpers and handing them to objects
 * that the dependency creator builds. toScheduledAdItem wraps an AdItem for IMA and ties the
 * release of its ads manager to the item's lifetime. createImaAdsSession builds a session
 * controller around a PlayerWrapper, and createImaAdPlayer builds an ad player together with its
 * controller. The session and the ad player receive the same event relay provider and ads manager
 * provider instances, so what one binds or stores is visible to the other. dispose tears down the
 * helpers passed in at construction.
 */
package com.bitmovin.player.core.ads2

import android.content.Context
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.advertising.AdItem
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.advertising.AdItemState
import com.bitmovin.player.core.advertising.AdPlayer
import com.bitmovin.player.core.advertising.AdSourceType2
import com.bitmovin.player.core.advertising.InternalAdConfig
import com.bitmovin.player.core.advertising.ScheduledAdItem
import com.bitmovin.player.core.advertising.ViewGroupHolder
import com.bitmovin.player.core.events.PlayerEventEmitter
import com.bitmovin.player.core.playback.PlaybackService
import com.bitmovin.player.core.player.PlayerWrapper
import com.bitmovin.player.core.state.PlayerStore
import com.bitmovin.player.core.time.LiveTimeSource

/**
 * Every collaborator comes in through the constructor, so this class only connects them and
 * creates nothing itself apart from the wrapped items.
 */
internal class DefaultImaAdComponent(
    private val dependencyCreator: ImaDependencyCreator,
    private val scopeProvider: ScopeProvider,
    private val context: Context,
    private val store: PlayerStore,
    private val eventEmitter: PlayerEventEmitter,
    private val playerConfig: PlayerConfig,
    private val adConfig: InternalAdConfig,
    private val timeService: LiveTimeSource,
    private val playbackService: PlaybackService,
    private val adViewGroupHolder: ViewGroupHolder,
    private val imaAdEventRelayProvider: ImaAdEventRelayProvider,
    private val imaAdBreakTranslator: ImaAdBreakTranslator,
    private val imaAdsManagerProvider: ImaAdsManagerProvider,
    private val imaMainContentObserver: ImaMainContentObserver,
) : ImaAdsDependencies {
    /**
     * The translator prepares the item before it is returned, so callers get an item that is ready
     * for IMA. The status listener asks the ads manager provider to release the item's manager
     * once the item reaches DESTROYED, so the manager's lifetime follows the item.
     */
    override fun toScheduledAdItem(
        adItem: AdItem,
    ): ScheduledAdItem = ScheduledAdItem(adItem, AdSourceType2.Ima).also { scheduledAdItem ->
        imaAdBreakTranslator.prepareAdItem(scheduledAdItem)

        scheduledAdItem.addStatusListener { item, status ->
            if (status == AdItemState.DESTROYED) {
                imaAdsManagerProvider.releaseAdsManager(item)
            }
        }
    }

    /**
     * The IMA video ad player is built anew on each call from the given wrapper and the shared
     * main content observer. The ad view group is read from the holder at call time, so the
     * current view group is used.
     */
    override fun createImaAdsSession(videoAdPlayer: PlayerWrapper): ImaAdsController {
        return dependencyCreator.createImaAdsSession(
            context = context,
            store = store,
            eventEmitter = eventEmitter,
            adConfig = adConfig,
            timeService = timeService,
            adPlayer = dependencyCreator.createImaVideoAdPlayer(videoAdPlayer, imaMainContentObserver),
            imaDependencyCreator = dependencyCreator,
            adViewGroup = adViewGroupHolder.viewGroup,
            adEventRelayProvider = imaAdEventRelayProvider,
            imaAdsManagerProvider = imaAdsManagerProvider,
        )
    }

    override fun createImaAdPlayer(videoAdPlayer: PlayerWrapper): AdPlayer {
        // One event sender is created for each ad player and is passed to both the ad player and
        // its controller, so both report events through the same sender.
        val adEventSender = dependencyCreator.createAdEventSender(eventEmitter, timeService)

        val adPlayer = dependencyCreator.createImaAdPlayer(
            videoAdPlayer,
            store,
            scopeProvider,
            eventEmitter,
            playerConfig,
            adConfig,
            timeService,
            playbackService,
            adEventSender,
            imaAdEventRelayProvider,
            imaAdsManagerProvider,
        )

        val controller = dependencyCreator.createImaAdController(
            adPlayer,
            videoAdPlayer,
            adEventSender,
        )

        // The controller receives ad player callbacks; it is also registered as a video ad player
        // callback on the wrapper.
        adPlayer.setCallback(controller)
        videoAdPlayer.addVideoAdPlayerCallback(controller)

        // Callers get only the ad player. The controller stays reachable through the two callback
        // registrations above.
        return adPlayer
    }

    /**
     * Disposes the four shared helpers. Objects created earlier by this component still hold
     * references to them afterwards.
     */
    override fun dispose() {
        imaAdEventRelayProvider.dispose()
        imaAdBreakTranslator.dispose()
        imaAdsManagerProvider.dispose()
        imaMainContentObserver.dispose()
    }
}
