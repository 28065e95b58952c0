/*
 * When run, posts a ShowDelayedRunnable on the message view to run 3000 ms later;
 * NotificationSheet uses it as the start action of its fade-in.
 */
package watchlist.ui

import app.binding.SingleTextBinding
import app.landing2.LandingSheetListener
import app.tasks.ShowDelayedRunnable

class DelayedDismissRunnable(
    private val binding: SingleTextBinding,
    private val owner: NotificationSheet,
    private val listener: LandingSheetListener?
) : Runnable {

    override fun run() {
        binding.messageText.postDelayed(
            ShowDelayedRunnable(
                1,
                binding,
                listener
            ),
            3000L
        )
    }
}
