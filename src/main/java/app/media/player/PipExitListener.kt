/*
 * On leaving picture-in-picture, marks the player as open again and clears the view's PiP flag,
 * undoing what PipEnterListener set.
 */
package app.media.player

import com.bitmovin.player.api.event.EventListener
import com.bitmovin.player.api.event.PlayerEvent
import com.brideria.nesnplayer.ui.main.media.BitmovinPlayerPresenter

class PipExitListener(
    val presenter: BitmovinPlayerPresenter,
) : EventListener<PlayerEvent.PictureInPictureExit> {
    override fun onEvent(event: PlayerEvent.PictureInPictureExit) {
        presenter.setPlayerOpen(true)
        presenter.mainView.setPipActive(false)
    }
}
