/*
 * One suspending call loads a URL into parsed results or a VastFailure.
 */
package app.types

import result.Result
import vast.VastFailure

/**
 * Loads one VAST document and parses its ads and error URLs.
 */
interface VastLoadingParser {
    suspend fun load(url: String): Result<ParserResult, VastFailure>
}
