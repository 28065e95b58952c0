/*
 * Opens an HTTP connection to the URL and returns the body of a 2xx response as Ok; any other
 * outcome becomes LoadFailed.
 */
package vast

import result.Err
import result.Ok
import result.Result
import java.net.HttpURLConnection
import java.net.URL

/**
 * One GET request of the VAST client (an ad tag, a wrapper's tag or a tracking pixel). Blocking:
 * callers run it on the IO dispatcher.
 */
class HttpRequest(val url: String) {
    fun execute(): Result<String, VastFailure> = try {
        val connection = URL(url).openConnection() as HttpURLConnection
        // Both timeouts are ten seconds, so a stalled host ends as LoadFailed instead of holding
        // an IO thread.
        connection.connectTimeout = TIMEOUT_MS
        connection.readTimeout = TIMEOUT_MS
        try {
            val code = connection.responseCode
            if (code in 200..299) {
                Ok(connection.inputStream.bufferedReader().use { it.readText() })
            } else {
                Err(VastFailure.LoadFailed("HTTP $code for $url"))
            }
        } finally {
            // This runs on the success path and the status-error path, and also when reading the
            // body throws, before the outer catch turns that into LoadFailed.
            connection.disconnect()
        }
    } catch (exception: Exception) {
        Err(VastFailure.LoadFailed(exception.message ?: exception.toString()))
    }

    private companion object {
        const val TIMEOUT_MS = 10_000
    }
}
