package app.media.player

import android.os.CountDownTimer

/**
 * Gives up waiting for the remote player after [timeoutMs].
 */
class TimeoutCountDownTimer(
    timeoutMs: Long,
    private val waiter: StatusWaiter,
    intervalMs: Long
) : CountDownTimer(timeoutMs, intervalMs) {

    override fun onTick(millisUntilFinished: Long) {}

    override fun onFinish() {
        waiter.finish()
    }
}
