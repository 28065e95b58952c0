/*
 * Handles a failed schedule refresh: it logs the error and resumes the waiting coroutine with
 * null, so update returns false instead of throwing.
 */
package app.media.program

import android.util.Log
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class UpdateErrorCallback(
    private val continuation: CancellableContinuation<LiveProgram?>
) : (Throwable) -> Unit {

    override fun invoke(
        t: Throwable
    ) {
        Log.e("LiveProgramQueue", "update: ${t.message} -- ${t.stackTrace}")

        continuation.resume(null)
    }

}
