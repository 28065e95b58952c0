/*
 * Builds the progressive ad components from shared player services. Each ad item is wrapped as a
 * Progressive scheduled item, and each ad player gets its own AdPlayerEventListener. Each
 * getAdPlayerInfo call returns a fresh ProgressiveAdLoader, so loaders share no state with each
 * other.
 */
package com.bitmovin.player.core.ads3

import android.os.Handler
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.advertising.AdItem
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.advertising.AdSourceType2
import com.bitmovin.player.core.advertising.ScheduledAdItem
import com.bitmovin.player.core.events.PlayerEventEmitter
import com.bitmovin.player.core.playback.PlaybackService
import com.bitmovin.player.core.player.PlayerWrapper
import com.bitmovin.player.core.state.PlayerStore
import com.bitmovin.player.core.time.LiveTimeSource

internal class DefaultAdComponentFactory(
    private val eventEmitter: PlayerEventEmitter,
    private val timeService: LiveTimeSource,
    private val store: PlayerStore,
    private val scopeProvider: ScopeProvider,
    private val playbackService: PlaybackService,
    private val mainHandler: Handler,
    private val playerConfig: PlayerConfig
) : AdPlayerFactory {

    override fun createScheduledAdItem(adItem: AdItem): ScheduledAdItem {
        return ScheduledAdItem(adItem, AdSourceType2.Progressive)
    }

    override fun createAdPlayer(videoAdPlayer: PlayerWrapper): ProgressiveAdPlayer {
        val adPlayerListener = AdPlayerEventListener(
            videoAdPlayer,
            eventEmitter,
            timeService
        )
        // The same listener is registered on the wrapper and also handed to ProgressiveAdPlayer,
        // so callbacks from the wrapper and calls made through the ad player act on one instance
        // and its open-break flag.
        videoAdPlayer.addVideoAdPlayerCallback(adPlayerListener)

        // The config's callback is read once, here, when the ad player is created, and every
        // ad-break decision of this player is forwarded to that object.
        val shouldPlayAdBreakCallback = playerConfig.advertisingConfig.shouldPlayAdBreak

        return ProgressiveAdPlayer(
            videoAdPlayer,
            mainHandler,
            store,
            scopeProvider,
            timeService,
            playbackService,
            adPlayerListener,
            eventEmitter
        ) { adBreak -> shouldPlayAdBreakCallback.shouldPlayAdBreak(adBreak) }
    }

    override fun getAdPlayerInfo(): ProgressiveAdLoader {
        return ProgressiveAdLoader()
    }
}
