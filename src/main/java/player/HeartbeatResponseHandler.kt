/*
 * Success callback of the concurrency heartbeat, which acts only when the answer reports that the
 * limit has been reached.
 */
package player

import com.brideria.nesnplayer.services.api.nesn.model.ConcurrencyHeartbeat
import com.brideria.nesnplayer.ui.main.media.BitmovinPlayerPresenter
import errors.ErrorState

/**
 * Answers a concurrency heartbeat: once the account has reached its limit of concurrent streams,
 * the heartbeats stop and the screen shows the concurrency error.
 */
class HeartbeatResponseHandler(private val presenter: BitmovinPlayerPresenter) : (ConcurrencyHeartbeat) -> Unit {
    override fun invoke(heartbeat: ConcurrencyHeartbeat) {
        if (!heartbeat.isReachedConcurrentLimit()) return
        // Tracking stops before the error is shown, so no further heartbeat goes out while the
        // error is on screen. The error carries only the message PLAY_CONCURRENCY_NOT_ALLOWED.
        presenter.stopConcurrencyTracking()
        val error = ErrorState()
        error.message = "PLAY_CONCURRENCY_NOT_ALLOWED"
        presenter.mainView.showError(error)
    }
}
