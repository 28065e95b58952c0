/*
 * Sends one tracking pixel. Start launches a coroutine in the given scope that expands the URL's
 * macros with the stored params, then sends the request on the IO dispatcher.
 */
package app.types

import vast.HttpRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tracking.TrackingParam
import tracking.TrackingType

class TrackEventCoroutine(
    private val tracker: VastTrackingProvider,
    private val url: String,
    private val macros: Set<TrackingParam>
) {
    /**
     * This returns at once, and each call launches a separate send, so calling it twice fires the
     * pixel twice.
     */
    fun start(scope: CoroutineScope) {
        scope.launch {
            val builder = tracker.macroUrlBuilder.replace(
                url = url,
                type = TrackingType.TrackingPixel,
                params = macros
            )

            val request = HttpRequest(url = builder)

            withContext(Dispatchers.IO){ tracker.httpClient.send(request) }
        }
    }
}
