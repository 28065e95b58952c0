/*
 * Handles the player's cast-stopped event. It issues play or pause depending on whether the player
 * reports that it is playing. It then ends the cast session through the presenter and notifies the
 * main view.
 */
package app.media.player

import android.util.Log
import com.bitmovin.player.api.Player
import com.bitmovin.player.api.event.Event
import com.bitmovin.player.api.event.EventListener
import com.bitmovin.player.api.event.PlayerEvent
import com.brideria.nesnplayer.ui.main.media.BitmovinPlayerPresenter

class CastStoppedListener<E : Event> internal constructor(
    private val player: Player,
    private val presenter: BitmovinPlayerPresenter
) : EventListener<E> {
    override fun onEvent(event: E) {
        val castStoppedEvent = event as PlayerEvent.CastStopped
        Log.d("BitmovinPlayerPresenter", "registerPlayerEvents: Cast Stopped")
        if (player.isPlaying) player.play()
        else player.pause()
        // Casting is stopped on the session manager before the view is told, so the view reacts
        // after the session has ended.
        presenter.castSessionManager.stopCasting()
        presenter.mainView.onCastStopped()
    }
}
