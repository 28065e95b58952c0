/*
 * Handles the player's Play event. It requests focus, calls sendNielsenContentInfo, reports play
 * to the analytics tracker and switches the main view to PLAY mode.
 */
package app.media.player

import android.util.Log
import com.bitmovin.player.api.event.Event
import com.bitmovin.player.api.event.EventListener
import com.bitmovin.player.api.event.PlayerEvent
import com.brideria.nesnplayer.ui.main.media.BitmovinPlayerPresenter

class PlayListener<E : Event>(
    val presenter: BitmovinPlayerPresenter,
) : EventListener<PlayerEvent.Play> {
    override fun onEvent(playEvent: PlayerEvent.Play) {
        presenter.playerModel?.requestFocus()
        presenter.sendNielsenContentInfo()
        presenter.analyticsTracker?.let { tracker ->
            tracker.mediaTracker?.trackPlay()
            Log.d("AdobeMediaAnalyticsTracker", "trackSessionPlay")
        }
        // The mode switch runs even when no analytics tracker is set.
        presenter.mainView.setPlaybackMode(PlaybackMode.PLAY)
    }
}
