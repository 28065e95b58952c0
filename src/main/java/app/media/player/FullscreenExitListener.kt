package app.media.player

import com.bitmovin.player.api.event.EventListener
import com.bitmovin.player.api.event.PlayerEvent
import com.brideria.nesnplayer.ui.main.media.BitmovinPlayerPresenter

class FullscreenExitListener(
    val presenter: BitmovinPlayerPresenter,
) : EventListener<PlayerEvent.FullscreenExit> {
    override fun onEvent(event: PlayerEvent.FullscreenExit) {
        // The player screen is shown only in fullscreen: leaving it dismisses the player.
        presenter.onPlayerDismissed()
    }
}
