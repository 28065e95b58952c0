package app.coroutines

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Resumes the waiting coroutine with Unit on completion.
 */
class ResumeRunnable(val continuation: CancellableContinuation<Unit>) : fp.a_2 {
    override fun run() = continuation.resume(Unit)
}
