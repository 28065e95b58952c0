/*
 * Runs each blocking request on the IO dispatcher and suspends the caller until its Result is
 * ready.
 */
package vast

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.Result

/**
 * Sends the VAST client's requests off the main thread.
 */
class HttpClient {
    suspend fun send(request: HttpRequest): Result<String, VastFailure> =
        withContext(Dispatchers.IO) { request.execute() }
}
