/*
 * On entering picture-in-picture, marks the presenter's player as not open and tells the main view
 * that PiP is active. PipExitListener reverses both.
 */
package app.media.player

import com.bitmovin.player.api.event.EventListener
import com.bitmovin.player.api.event.PlayerEvent
import com.brideria.nesnplayer.ui.main.media.BitmovinPlayerPresenter

class PipEnterListener(
    val presenter: BitmovinPlayerPresenter,
) : EventListener<PlayerEvent.PictureInPictureEnter> {
    override fun onEvent(event: PlayerEvent.PictureInPictureEnter) {
        presenter.setPlayerOpen(false)
        presenter.mainView.setPipActive(true)
    }
}
