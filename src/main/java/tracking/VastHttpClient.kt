/*
 * Pairs an HTTP client with a macro URL builder; fireError uses both to put the error code into an
 * error URL and send it as a tracking pixel.
 */
package tracking

import vast.HttpClient
import vast.HttpRequest
import vast.VastError

/**
 * Sends the tracking requests of the ads that the VAST client served.
 */
interface VastHttpClient {
    val httpClient: HttpClient
    val macroUrlBuilder: MacroUrlBuilder

    suspend fun trackEvent(url: String)

    suspend fun trackError(url: String, error: VastError)
}

/**
 * Calls an error URL with the error's code in its [ERRORCODE] macro.
 */
suspend fun VastHttpClient.fireError(url: String, error: VastError) {
    val errorUrl = macroUrlBuilder.replace(
        url = url,
        type = TrackingType.TrackingPixel,
        params = setOf(TrackingParam.ErrorCodeParam(error.errorCode))
    )
    // The Result of the send is not inspected, so the caller is not told whether the report
    // arrived.
    httpClient.send(HttpRequest(url = errorUrl))
}
