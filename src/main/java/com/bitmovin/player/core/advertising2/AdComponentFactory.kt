/*
 * Builds the ad components for one player from dependencies passed in once at construction.
 * createAdPlayer tags an AdItem as a Bitmovin-sourced ScheduledAdItem. createAdSession builds a
 * BitmovinAdPlayer around the given PlayerWrapper and a new AdEventForwarder. getState builds an
 * AdLoader around the VAST client and response mapper. Each call creates new objects; only the
 * injected dependencies are shared between them.
 */
package com.bitmovin.player.core.advertising2

import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.advertising.AdItem
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.advertising.AdSourceType2
import com.bitmovin.player.core.advertising.ScheduledAdItem
import com.bitmovin.player.core.events.PlayerEventEmitter
import com.bitmovin.player.core.ads4.AdEventHandler
import com.bitmovin.player.core.player.PlayerWrapper
import com.bitmovin.player.core.state.PlayerStore
import com.bitmovin.player.core.time.LiveTimeSource
import vast.VastAdProvider

internal class AdComponentFactory(
    private val scopeProvider: ScopeProvider,
    private val timeService: LiveTimeSource,
    private val eventEmitter: PlayerEventEmitter,
    private val controls: AdPlaybackControl,
    private val store: PlayerStore,
    private val vastClient: VastAdProvider,
    private val adEventConsumer: AdEventHandler,
    private val playerConfig: PlayerConfig,
    private val vastResponseMapper: AdFactory,
) : AdPlayerFactory {

    override fun createAdPlayer(adItem: AdItem): ScheduledAdItem {
        return ScheduledAdItem(adItem, AdSourceType2.Bitmovin)
    }

    override fun createAdSession(videoAdPlayer: PlayerWrapper): BitmovinAdPlayer {
        // One forwarder instance goes both into the BitmovinAdPlayer2 playback handler and in as
        // adEventSender, so events from either path use the same ad-break state and reach the same
        // emitter.
        val adEventForwarder = AdEventForwarder(eventEmitter, videoAdPlayer)

        // shouldPlayAdBreak is a bound method reference, so it captures the config's callback
        // object at the time this session is created.
        return BitmovinAdPlayer(
            adPlaybackHandler = BitmovinAdPlayer2(videoAdPlayer, adEventForwarder, store, adEventConsumer),
            mainContent = controls,
            adEventSender = adEventForwarder,
            videoAdPlayer = videoAdPlayer,
            adEventConsumer = adEventConsumer,
            shouldPlayAdBreak = playerConfig.advertisingConfig.shouldPlayAdBreak::shouldPlayAdBreak,
            scopeProvider = scopeProvider,
        )
    }

    /**
     * Returns a new AdLoader, with its own AdLoaderSupport, on every call.
     */
    override fun getState(): AdLoader {
        return AdLoader(
            vastClient = vastClient,
            vastResponseMapper = vastResponseMapper,
            scopeProvider = scopeProvider,
            timeService = timeService,
            eventEmitter = eventEmitter,
            loaderSupport = AdLoaderSupport(),
        )
    }
}
