/*
 * Passes a VAST error to fireError once per URL, wrapper URLs first, then defaults.
 */
package app.types

import vast.VastError
import tracking.VastHttpClient
import tracking.fireError

class StagedErrorTracker(private val vastTracker: VastHttpClient) {
    suspend fun trackError(
        error: VastError,
        wrapperUrls: List<String>,
    ) {
        // Duplicate URLs are kept and fired again.
        val urls = wrapperUrls + defaultErrors

        urls.forEach { url ->
            vastTracker.fireError(url, error)
        }
    }

    private val defaultErrors = emptyList<String>()
}
