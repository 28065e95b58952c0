/*
 * Implements the VAST HTTP client: events are fired through a coroutine started in a child scope,
 * and errors go through the shared fireError helper.
 */
package app.types

import kotlinx.coroutines.coroutineScope
import tracking.MacroUrlBuilder
import tracking.VastHttpClient
import tracking.fireError
import vast.HttpClient
import vast.VastError

/**
 * Calls the tracking and error URLs of the served ads, with their macros filled.
 */
class VastTrackingProvider(
    override val httpClient: HttpClient,
    override val macroUrlBuilder: MacroUrlBuilder
) : VastHttpClient {
    override suspend fun trackEvent(url: String) {
        // Any coroutine that start launches in this scope must finish before trackEvent returns.
        coroutineScope { TrackEventCoroutine(this@VastTrackingProvider, url, emptySet()).start(this) }
    }

    override suspend fun trackError(url: String, error: VastError) {
        fireError(url, error)
    }
}
