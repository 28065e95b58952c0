/*
 * Contract for fetching a VAST response within a timeout; by default getTracker returns the same
 * httpClient that is used for tracking.
 */
package vast

import ads.VastResponse
import result.Result
import tracking.VastHttpClient
import kotlin.time.Duration

/**
 * The VAST client: loads an ad tag, follows its wrappers and hands back the ads, and tracks the
 * events of the ads it served.
 */
interface VastAdProvider {
    val httpClient: VastHttpClient

    suspend fun fetch(url: String, timeout: Duration): Result<VastResponse, VastFailure>

    fun getTracker(): VastHttpClient = httpClient
}
