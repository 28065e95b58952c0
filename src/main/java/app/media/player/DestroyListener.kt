/*
 * Reacts to the player's Destroy event by logging a debug line and calling end() on the
 * presenter's nielsenProvider.
 */
package app.media.player

import android.util.Log
import com.bitmovin.player.api.event.Event
import com.bitmovin.player.api.event.EventListener
import com.bitmovin.player.api.event.PlayerEvent
import com.brideria.nesnplayer.ui.main.media.BitmovinPlayerPresenter

class DestroyListener<E : Event>(
    val presenter: BitmovinPlayerPresenter,
) : EventListener<PlayerEvent.Destroy> {
    override fun onEvent(event: PlayerEvent.Destroy) {
        Log.d("BitmovinPlayerPresenter", "registerPlayerEvents: ")
        // When no provider is set, the call is skipped.
        presenter.nielsenProvider?.end()
    }
}
