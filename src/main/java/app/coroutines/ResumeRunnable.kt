/*
 * Rx completion action that resumes the held continuation normally, with Unit.
 */
package app.coroutines

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class ResumeRunnable(val continuation: CancellableContinuation<Unit>) : io.reactivex.functions.Action {
    override fun run() = continuation.resume(Unit)
}
