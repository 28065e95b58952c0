/*
 * Expands macros in a VAST request URL, fetches it on the IO dispatcher and parses the body into a
 * ParserResult. Any failure while parsing becomes a LoadFailed error instead of an exception.
 */
package app.types

import vast.HttpClient
import vast.HttpRequest
import vast.VastFailure
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.Err
import result.Ok
import result.Result
import result.flatMap
import tracking.TrackingType
import tracking.MacroUrlBuilder

/**
 * The default implementation of [VastLoadingParser].
 */
class DefaultVastLoadingParser(
    private val httpClient: HttpClient,
    private val parser: VastParser,
    private val urlBuilder: MacroUrlBuilder
) : VastLoadingParser {
    override suspend fun load(url: String): Result<ParserResult, VastFailure> {
        // No extra tracking params are passed, so only the macros that the builder fills by itself
        // are replaced.
        val parsedUrl = urlBuilder.replace(url, TrackingType.VastRequestUrl, emptySet())

        return withContext(Dispatchers.IO) { HttpRequest(url = parsedUrl).execute() }
            .flatMap {
                try {
                    val vast = parser.xmlParser.parse(it)
                    Ok(
                        ParserResult(
                            version = vast.singleAttr("version").toDouble(),
                            errors = vast.children("Error").map { it.content },
                            ads = vast.children("Ad").map(::parseAd)
                        )
                    )
                } catch (exception: Throwable) {
                    Err(VastFailure.LoadFailed(exception.message ?: "Unknown error"))
                }
            }
    }
}
