/*
 * Routes ad playback across one player per ad source type. A load goes only to the player
 * registered for the item's handler, while pause, play, skip and release go to every player.
 * Players that also observe views receive view group changes. A missing player is reported as a
 * warning event and logged, not thrown.
 */
package com.bitmovin.player.core.advertising

import android.view.ViewGroup
import com.bitmovin.player.api.deficiency.PlayerWarningCode
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.events.PlayerEventEmitter

internal class AdPlayerManager(

    private val players: Map<AdSourceType, AdPlayer>,

    private val eventEmitter: PlayerEventEmitter,
) : AdPlayer, AdObserver {

    /**
     * Filtered once at construction, so only players that implement AdObserver receive view group
     * updates.
     */
    private val viewAwarePlayers: List<AdObserver> = players.values.filterIsInstance<AdObserver>()

    override fun load(item: ScheduledAdItem) {
        val adPlayer = players[item.adHandler]

        // The item is dropped here: its status is not changed and no error listener is called.
        if (adPlayer == null) {
            val noHandlerMessage = "No ad player registered for ad type ${item.adItem.toString()}."
            eventEmitter.emit(PlayerEvent.Warning(PlayerWarningCode.AdvertisingGeneral, noHandlerMessage))
            AdPlayerLogHolder.logger.error(noHandlerMessage)
            return
        }

        adPlayer.load(item)
    }

    override fun isAd(): Boolean {
        // True if any registered player reports an ad; false when the map is empty.
        return players.values.any { it.isAd() }
    }

    override fun pause() {
        players.values.forEach { it.pause() }
    }

    override fun play() {
        players.values.forEach { it.play() }
    }

    override fun release() {
        players.values.forEach { it.release() }
    }

    override fun skip() {
        players.values.forEach { it.skip() }
    }

    override fun setViewGroup(viewGroup: ViewGroup?) {
        viewAwarePlayers.forEach { it.setViewGroup(viewGroup) }
    }
}
