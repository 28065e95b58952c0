/*
 * run dispatches on index. Only index 1 does anything, and any other value leaves run a no-op.
 */
package app.dispatch

import android.widget.Toast
import app.auth.dtc.AccessEnablerDelegate

/**
 * A follow-up action posted to the main looper; index picks it. 1: the TV-provider authorization
 * was lost, which is told to the user.
 */
class IndexedRunnable(val target: Any, val index: Int) : Runnable {
    override fun run() {
        when (index) {
            // For index 1, target must be an AccessEnablerDelegate, or the cast throws.
            1 -> Toast.makeText((target as AccessEnablerDelegate).context, "Failed to get authorization", Toast.LENGTH_LONG).show()
        }
    }
}
