package app.media.player

import account.AccountSession
import android.util.Log
import app.util2.AppUtils
import com.bitmovin.player.api.Player
import com.bitmovin.player.api.event.Event
import com.bitmovin.player.api.event.EventListener
import com.bitmovin.player.api.event.PlayerEvent
import com.google.android.gms.internal.ads.gn_2
import com.brideria.nesnplayer.ui.main.media.BitmovinPlayerPresenter
import config.RemoteConfigHolder

class PlayerReadyListener<E : Event> internal constructor(
    private val player: Player,
    private val presenter: BitmovinPlayerPresenter
) : EventListener<E> {
    override fun onEvent(event: E) {
        // The cast throws for any event other than Ready.
        val readyEvent = event as PlayerEvent.Ready
        presenter.mainView.initialize()
        // With a title present but null, Nielsen play is not called at all; "N/A" is used only
        // when there is no title.
        if (presenter.mainView.hasTitle()) presenter.mainView.title
            ?.let { presenter.nielsenProvider?.play(it) }
        else presenter.nielsenProvider?.play("N/A")
        presenter.sendNielsenContentInfo()
        val accountId = presenter.mainView.accountId()
        val videoId = presenter.mainView.videoId
        val bitmovinPlayer = player
        if (presenter.mainView.isAuthenticated()) {
            val accountSession = AccountSession(presenter.activity)
            accountSession.load()
            accountSession.refresh()
            val headerList = accountSession.watchHistory()
            // Watch history events go out only for the default account.
            if (accountId == RemoteConfigHolder.defaultAccountId()) {
                val videoIdHeader = accountId + ":" + videoId
                gn_2.n.j(accountSession.activity).createEvent(
                    "watch_history",
                    mapOf("video_id" to videoIdHeader)
                )
                gn_2.n.j(accountSession.activity).addProfileValue(
                    "vod_watch_history",
                    "$accountId:$videoId"
                )
            }
            // The history key has the form "accountId:videoId", for example "123:456".
            val videoIdHeader = accountId + ":" + videoId
            // Without a stored entry for this video, nothing more is done and no seek is set.
            if (!AppUtils.hasHeader(headerList, videoIdHeader)) return
            val seekTo = headerList.firstOrNull { pair -> pair.first == videoIdHeader }?.second ?: 0
            try {
                Log.d("BitmovinPlayerPresenter", "onInitialSeekTo: ${bitmovinPlayer.source?.duration} || ${bitmovinPlayer.duration}")
                // The seek is set only when it is positive and no longer than the source duration;
                // a missing source gives -1, so no seek is set.
                if (seekTo > 0 && seekTo <= (bitmovinPlayer.source?.duration?.toInt() ?: -1)) {
                    presenter.pendingSeekSeconds = seekTo.toDouble()
                }
            } catch (e: Exception) {
                // If reading the duration throws, the seek falls back to the player's total
                // duration.
                presenter.pendingSeekSeconds = bitmovinPlayer.duration
            }
        }
    }
}
