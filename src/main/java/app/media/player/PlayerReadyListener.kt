/*
 * Reacts to the player's ready event by resuming playback and starting the `nielsenProvider`
 * session with the stream title, or "N/A" if there is none. It then sends content info. For an
 * authenticated player model, it may record watch history and look up the continue-watching list.
 * It sets the presenter's start time from a stored progress entry.
 */
package app.media.player

import app.analytics.AccountSession
import android.util.Log
import com.bitmovin.player.api.Player
import com.bitmovin.player.api.event.Event
import com.bitmovin.player.api.event.EventListener
import com.bitmovin.player.api.event.PlayerEvent
import com.google.android.gms.internal.ads.ProfileClientFactory
import com.brideria.nesnplayer.ui.main.media.BitmovinPlayerPresenter
import config.RemoteConfigHolder
import progress.containsProgressKey

class PlayerReadyListener<E : Event> internal constructor(
    private val player: Player,
    private val presenter: BitmovinPlayerPresenter
) : EventListener<E> {
    override fun onEvent(event: E) {
        val readyEvent = event as PlayerEvent.Ready
        presenter.mainView.resumePlayback()
        if (presenter.mainView.getStreamTitle() != null) presenter.mainView.getStreamTitle()
            ?.let { presenter.nielsenProvider?.play(it) }
        else presenter.nielsenProvider?.play("N/A")
        presenter.sendNielsenContentInfo()
        // The series title acts as the account id in the "account:video" key used for history and
        // progress.
        val accountId = presenter.mainView.getSeriesTitle()
        val videoId = presenter.mainView.getVideoId()
        if (presenter.playerModel?.isAuthenticated() == true) {
            val accountSession = AccountSession(presenter.activity)
            accountSession.getProfileId()
            accountSession.refreshProfile()
            val headerList = accountSession.continueWatching
            // Watch-history events and profile values are recorded only for the VOD account
            // configured remotely.
            if (accountId == RemoteConfigHolder.getVodAccountId()) {
                val videoIdHeader = accountId + ":" + videoId
                ProfileClientFactory.INSTANCE.getInstance(accountSession.activity).createEvent(
                    "watch_history",
                    mapOf("video_id" to videoIdHeader)
                )
                ProfileClientFactory.INSTANCE.getInstance(accountSession.activity).addProfileValue(
                    "vod_watch_history",
                    "$accountId:$videoId"
                )
            }
            val videoIdHeader = accountId + ":" + videoId
            // Without a stored progress entry for this key, no start time is set.
            if (!headerList.containsProgressKey(videoIdHeader)) return
            // The first matching pair's second value is the saved position, and 0 if none matches.
            val seekTo = headerList.firstOrNull { pair -> pair.first == videoIdHeader }?.second ?: 0
            try {
                Log.d("BitmovinPlayerPresenter", "onInitialSeekTo: ${player.source?.getDuration()} || ${player.duration}")
                // The position must be positive and no greater than the source duration truncated
                // to Int. Example: 120 with duration 3600.7 compares against 3600 and sets
                // currentTime to 120.0. With no source, the limit is -1, so nothing is set.
                if (seekTo > 0 && seekTo <= (player.source?.getDuration()?.toInt() ?: -1)) {
                    presenter.currentTime = seekTo.toDouble()
                }
            } catch (e: Exception) {
                // Any exception here sets the start time to the player's whole duration.
                presenter.currentTime = player.duration
            }
        }
    }
}
