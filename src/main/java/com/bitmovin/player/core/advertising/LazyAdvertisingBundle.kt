/*
 * Groups the ad components that are built together so they can be torn down with one call.
 */
package com.bitmovin.player.core.advertising

import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.core.ads4.AdTracker
import com.bitmovin.player.core.player.PlayerWrapper

internal data class LazyAdvertisingBundle(
    val adVideoPlayer: PlayerWrapper,
    val adViewHandler: AdPlayerView,
    val adPlayer: AdPlayer,
    val adLoader: AdLoader,
    val adScheduler: AdScheduler,
    private val adPlayerTrackingEventTranslator: AdTracker,
    val advertisingFactory: AdManager,
) : Disposable {
    /**
     * Tears down in a fixed order: the ad video player first, then the view handler, player,
     * loader, scheduler and tracker, and the manager last. If any step throws, the steps after it
     * do not run.
     */
    override fun dispose() {
        adVideoPlayer.destroy()
        adViewHandler.dispose()
        adPlayer.release()
        adLoader.release()
        adScheduler.release()
        adPlayerTrackingEventTranslator.dispose()
        advertisingFactory.dispose()
    }
}
