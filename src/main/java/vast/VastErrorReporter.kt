/*
 * Sends one error report by delegating to the VastHttpClient.fireError extension.
 */
package vast

import tracking.VastHttpClient
import tracking.fireError

/**
 * Reports a VAST error to one error URL of a response.
 */
object VastErrorReporter {
    suspend fun report(httpClient: VastHttpClient, endpoint: String, error: VastError) {
        httpClient.fireError(endpoint, error)
    }
}
