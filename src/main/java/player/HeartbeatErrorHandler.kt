/*
 * Error callback of the concurrency heartbeat. It writes a debug log line with the message and the
 * presenter's isTvs flag, and leaves the heartbeat timer alone.
 */
package player

import android.util.Log
import com.brideria.nesnplayer.ui.main.media.BitmovinPlayerPresenter

/**
 * A heartbeat that fails is logged; the next one goes out on the presenter's timer as usual.
 */
class HeartbeatErrorHandler(private val presenter: BitmovinPlayerPresenter) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Log.d("BitmovinPlayerPresenter", "heartbeat failed: ${error.message} -- ${presenter.isTvs}")
    }
}
