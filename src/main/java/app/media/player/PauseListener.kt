/*
 * Handles the player's Paused event. It releases focus, reports the pause to the analytics
 * tracker, stops the nielsenProvider and saves a continue-watching entry built from the current
 * position and duration.
 */
package app.media.player

import android.util.Log
import com.bitmovin.player.api.Player
import com.bitmovin.player.api.event.Event
import com.bitmovin.player.api.event.EventListener
import com.bitmovin.player.api.event.PlayerEvent
import com.brideria.nesnplayer.ui.main.media.BitmovinPlayerPresenter

class PauseListener<E : Event>(
    val player: Player,
    val presenter: BitmovinPlayerPresenter,
) : EventListener<PlayerEvent.Paused> {
    override fun onEvent(event: PlayerEvent.Paused) {
        presenter.playerModel?.abandonFocus()
        presenter.analyticsTracker?.let { tracker ->
            tracker.mediaTracker?.trackPause()
            Log.d("AdobeMediaAnalyticsTracker", "trackSessionPause")
        }
        // A pause restarts playback only when isPlayableCached is true and a cast session is
        // connected. Clearing the flag afterwards means later pauses do not restart it again.
        if (presenter.isPlayableCached == true) {
            val castSessionManager = presenter.castSessionManager
            if (castSessionManager.isConnected()) {
                player.play()
                presenter.isPlayableCached = false
            }
        }
        presenter.nielsenProvider?.stop()
        // Position and duration are cut to whole numbers by toInt() before they are saved.
        presenter.updateContinueWatching(
            presenter.mainView.getSeriesTitle(),
            presenter.mainView.getVideoId(),
            player.currentTime.toInt(),
            player.duration.toInt(),
        )
    }
}
