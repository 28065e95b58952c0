/*
 * Fetches a VAST document within a time limit, splits its ads into wrapper ads and inline ads, and
 * builds a response from the resolved wrapper ads plus a tracking context over the inline ads.
 * Error reports for failed wrapper chains run in their own supervised scope and are not awaited. A
 * result of no ads is reported to the document's error URLs after the timed block ends.
 */
package app.types

import ads.VastResponse
import ads.vast.wrapper
import tracking.VastHttpClient
import vast.VastAdProvider
import vast.VastErrorReporter
import vast.VastFailure
import kotlin.coroutines.coroutineContext
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import result.Err
import result.Ok
import result.Result

class DefaultVastClient(
    private val loader: VastLoadingParser,
    private val wrapperResolver: VastWrapperResolver,
    override val httpClient: VastHttpClient
) : VastAdProvider {

    override suspend fun fetch(url: String, timeout: Duration): Result<VastResponse, VastFailure> {
        // Adding a fresh SupervisorJob replaces the caller's Job, so coroutines launched here are
        // not children of the caller, and one failing does not cancel the others.
        val scope = CoroutineScope(
            coroutineContext + SupervisorJob()
        )
        val stagedTracker = StagedErrorTracker(httpClient)
        // This is declared outside the timed block so it outlives it; it stays empty if the load
        // fails or times out before the document is parsed.
        var errors: List<String> = emptyList()

        // On timeout this yields null, which is turned into NoResponse below.
        val output = withTimeoutOrNull(timeout) {
            val parserResult = when (val result = loader.load(url)) {
                is Err -> return@withTimeoutOrNull Err(result.value)
                is Ok -> result.value
            }

            errors = parserResult.errors

            if (parserResult.ads.isEmpty()) {
                return@withTimeoutOrNull Err(VastFailure.NoAds)
            }

            // The first list holds the ads that have a wrapper: for [wrapper A, inline B, wrapper
            // C] this gives wrappers [A, C] and ads [B].
            val (wrappers, ads) = parserResult.ads.partition { it.wrapper != null }

            val unwrappedAds = AdCollector(wrappers, wrapperResolver)
                .collectAds()

            // This is launched without being joined, so the response can be returned before these
            // error reports are sent.
            scope.launch {
                unwrappedAds.filterIsInstance<AdSource.Chain>().forEach {
                    stagedTracker.trackError(it.error, it.collectTrackingUrls())
                }
            }

            val context = TrackingContext(
                collector = AdCollector(ads, wrapperResolver),
                trackError = stagedTracker::trackError,
                startedAt = timeout
            )

            val trackers = unwrappedAds.mapToTrackers(context)
            val tracker = trackers.firstTracker(context)

            Ok(
                VastResponse(
                    version = parserResult.version,
                    ads = tracker,
                    adBuffet = context
                )
            )
        }

        val result = output ?: Err(VastFailure.NoResponse())

        // A response without ads is reported to every error URL it listed.
        if (result is Err && result.value is VastFailure.NoAds) {
            // Only the NoAds case reaches here, and by then the error URLs have been read from the
            // parsed document.
            errors.forEach { endpoint ->
                VastErrorReporter.report(
                    httpClient = httpClient,
                    endpoint = endpoint,
                    error = result.value.toVastError()
                )
            }
        }

        return result
    }
}
