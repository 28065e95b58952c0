package com.bitmovin.player.core.playback

import java.io.IOException

/**
 * Both failure kinds carry the optional response body so callers can inspect it without matching
 * on the subtype.
 */
internal sealed class RequestResult(val body: String?) {
    /**
     * Represents an error response.
     *
     * @param body The response body, if any
     */
    internal class ResponseError(
        body: String?,
    ) : RequestResult(body)

    /**
     * Represents a non-successful operation in Input/Output.
     *
     * @param body The response body, if any
     * @param exception The exception that caused this failure, if any
     */
    internal class IoFailure(
        body: String? = null,
        private val exception: IOException? = null,
    ) : RequestResult(body)
}
