package app.types

import ads.AdBundle
import ads.AdBuffet
import kotlinx.coroutines.withTimeoutOrNull
import vast.VastError
import kotlin.time.Duration

/**
 * The ads of a response still to be handed out. A wrapper chain that fails on the way is reported
 * through [trackError] and skipped; each pull gives up after [startedAt].
 */
class TrackingContext(
    private val collector: AdList,
    private val trackError: suspend (VastError, List<String>) -> Unit,
    private val startedAt: Duration
) : AdBuffet {
    override suspend fun next(): AdBundle? = withTimeoutOrNull(startedAt) {
        var bundle: AdBundle? = null
        while (bundle == null) {
            when (val source = collector.next() ?: break) {
                is AdSource.Plain -> bundle = AdBundle(source.inLine, source.wrappers)
                is AdSource.Chain -> trackError(source.error, source.collectTrackingUrls())
            }
        }
        bundle
    }
}
