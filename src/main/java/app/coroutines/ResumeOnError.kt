/*
 * Error callback that resumes the held continuation by throwing the received exception where it
 * suspended.
 */
package app.coroutines

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

class ResumeOnError(val continuation: CancellableContinuation<Unit>) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) = continuation.resumeWithException(e)
}
