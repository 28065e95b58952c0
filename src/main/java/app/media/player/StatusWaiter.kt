package app.media.player

import android.os.CountDownTimer
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation

/**
 * Waits for the remote player to leave the loading and buffering states; the first status that
 * does, or the timeout ([finish]), ends the wait once.
 */
class StatusWaiter(
    private val client: RemoteMediaClient,
    private val timerRef: Ref.ObjectRef<CountDownTimer>,
    private val continuation: CancellableContinuation<Unit>
) : RemoteMediaClient.Callback() {

    override fun onStatusUpdated() {
        when (client.playerState) {
            MediaStatus.PLAYER_STATE_LOADING, MediaStatus.PLAYER_STATE_BUFFERING -> Unit
            else -> finish()
        }
    }

    fun finish() {
        timerRef.element?.cancel()
        client.unregisterCallback(this)
        if (continuation.isActive) {
            continuation.resume(Unit)
        }
    }
}
