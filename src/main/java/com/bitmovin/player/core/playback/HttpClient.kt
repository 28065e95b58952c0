/*
 * Declares a suspending POST call that returns a RequestResult, with optional headers and a
 * connection timeout that defaults to 30 seconds.
 */
package com.bitmovin.player.core.playback

import java.net.URL

internal interface HttpClient {
    suspend fun post(
        url: URL,
        contentType: ContentType,
        headers: Map<String, String> = emptyMap(),
        body: String?,
        connectionTimeout: Long? = DEFAULT_TIMEOUT_MS,
    ): RequestResult

    companion object {
        const val DEFAULT_TIMEOUT_MS: Long = 30 * 1000L // 30 seconds
    }
}
