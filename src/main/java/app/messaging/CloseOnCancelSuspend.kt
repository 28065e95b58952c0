package app.messaging

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import java.io.Closeable
import java.util.concurrent.CancellationException

/**
 * Runs [block] with this resource and returns its result.
 * If the call is cancelled, this resource is closed.
 */
internal suspend fun <R, K : Closeable> K.closeOnCancel(block: suspend (K) -> R): R {
    return coroutineScope {
        try {
            // Cancellation surfaces from await as CancellationException, so the resource is closed
            // before it is rethrown.
            async { block(this@closeOnCancel) }.await()
        } catch (e: CancellationException) {
            close()
            throw e
        }
    }
}
