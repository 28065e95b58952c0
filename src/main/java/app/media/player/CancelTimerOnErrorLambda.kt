package app.media.player

import android.os.CountDownTimer
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import kotlin.jvm.internal.Ref

/**
 * Run when the wait for the remote player is cancelled: stops the timer and detaches the waiter.
 */
class CancelTimerOnErrorLambda(
    private val client: RemoteMediaClient,
    private val waiter: StatusWaiter,
    private val timerRef: Ref.ObjectRef<CountDownTimer>
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        timerRef.element?.cancel()
        client.unregisterCallback(waiter)
    }
}
