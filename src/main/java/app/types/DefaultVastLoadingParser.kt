package app.types

import a8.HttpRequest
import app.util2.AppUtils
import d8.VastFailure
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.Err
import result.Ok
import result.Result
import result.flatMap
import tracking.TrackingType
import z7.MacroUrlBuilder

/**
 * The default implementation of [VastLoadingParser].
 */
class DefaultVastLoadingParser(
    private val appUtils: AppUtils,
    private val parser: FirstNameWatcher,
    private val urlBuilder: MacroUrlBuilder
) : VastLoadingParser {
    override suspend fun load(url: String): Result<ParserResult, VastFailure> {
        // The request URL gets macro substitution with no extra parameters before it is fetched.
        val parsedUrl = urlBuilder.replace(url, TrackingType.VastRequestUrl, emptySet())

        // The network call runs on the IO dispatcher; only its result is parsed afterwards.
        return withContext(Dispatchers.IO) { HttpRequest(url = parsedUrl).execute() }
            .flatMap {
                try {
                    // Any exception from parsing, including a missing or non-numeric version
                    // attribute, becomes LoadFailed rather than propagating.
                    val vast = parser.appInfo.parse(it)
                    Ok(
                        ParserResult(
                            version = VastParser2.getSingleAttribute(vast, "version").toDouble(),
                            errors = VastParser2.getChildren(vast, "Error").map { it.text },
                            ads = VastParser2.getChildren(vast, "Ad").map(VastParser2::parseAd)
                        )
                    )
                } catch (exception: Throwable) {
                    // Exceptions without a message still produce a non-null failure text.
                    Err(VastFailure.LoadFailed(exception.message ?: "Unknown error"))
                }
            }
    }
}
