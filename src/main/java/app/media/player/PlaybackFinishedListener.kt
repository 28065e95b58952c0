package app.media.player

import com.bitmovin.player.api.Player
import com.bitmovin.player.api.event.EventListener
import com.bitmovin.player.api.event.PlayerEvent
import com.brideria.nesnplayer.ui.main.media.BitmovinPlayerPresenter

/**
 * A video played to its end leaves the continue-watching list: its progress is saved at the
 * full duration, which removes it.
 */
class PlaybackFinishedListener(
    private val player: Player,
    private val presenter: BitmovinPlayerPresenter,
) : EventListener<PlayerEvent.PlaybackFinished> {
    override fun onEvent(event: PlayerEvent.PlaybackFinished) {
        val duration = player.duration.toInt()
        presenter.updateContinueWatching(
            presenter.mainView.getSeriesTitle(),
            presenter.mainView.getVideoId(),
            duration,
            duration,
        )
    }
}
