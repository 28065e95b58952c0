package app.tasks

import app.binding.SingleTextBinding
import app.landing2.LandingSheetListener

/**
 * Runs once the notification sheet's message has been shown for its delay: the message fades out
 * and the sheet's listener is told the action is complete (the sheet then dismisses itself).
 * kind is passed on as that action's code.
 */
class ShowDelayedRunnable(
    private val kind: Int,
    private val binding: SingleTextBinding,
    private val listener: LandingSheetListener?
) : Runnable {

    override fun run() {
        binding.messageText.animate()
            .alpha(0f)
            .setDuration(500)
            .withEndAction { listener?.onActionCompleted(kind) }
    }
}
