/*
 * Handles the end of an ad break: it skips any ad still running, restarts playback and has the
 * presenter call sendNielsenContentInfo again.
 */
package app.media.player

import android.util.Log
import com.bitmovin.player.api.Player
import com.bitmovin.player.api.event.Event
import com.bitmovin.player.api.event.EventListener
import com.bitmovin.player.api.event.PlayerEvent
import com.brideria.nesnplayer.ui.main.media.BitmovinPlayerPresenter

class AdBreakFinishedListener<E : Event>(
    val player: Player,
    val presenter: BitmovinPlayerPresenter
) : EventListener<Event> {

    override fun onEvent(event: Event) {
        // Throws ClassCastException unless registered for AdBreakFinished events.
        event as PlayerEvent.AdBreakFinished
        Log.d("BitmovinPlayerPresenter", "registerPlayerEvents: Ad Break Finished")
        player.skipAd()
        player.play()
        presenter.sendNielsenContentInfo()
    }
}
