/*
 * Sends one POST per call on a new HttpURLConnection. It switches to the IO dispatcher, so callers
 * on any thread can suspend on it.
 */
package com.bitmovin.player.core.playback

import com.bitmovin.player.base.internal.util.ScopeProvider
import kotlinx.coroutines.withContext
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * [HttpClient] on [HttpURLConnection]. Every answer of the server, whatever its status, comes back
 * as [RequestResult.ResponseError] with the response body; a request that could not be made comes
 * back as [RequestResult.IoFailure]. Requests run on the IO dispatcher of the [scopeProvider].
 */
internal class DefaultHttpClient(private val scopeProvider: ScopeProvider) : HttpClient {
    override suspend fun post(
        url: URL,
        contentType: ContentType,
        headers: Map<String, String>,
        body: String?,
        connectionTimeout: Long?,
    ): RequestResult = withContext(scopeProvider.dispatchers.io) {
        try {
            val connection = url.openConnection() as HttpURLConnection
            try {
                connection.requestMethod = "POST"
                // A null timeout leaves the connection's defaults. A given value, in milliseconds,
                // serves as both the connect timeout and the read timeout.
                connectionTimeout?.let {
                    connection.connectTimeout = it.toInt()
                    connection.readTimeout = it.toInt()
                }
                HttpUtils.applyHeaders(connection, contentType, headers)
                if (body != null) {
                    // doOutput must be set before the body is written. A null body sends the POST
                    // without one.
                    connection.doOutput = true
                    HttpUtils.postBody(connection, body)
                }
                val code = connection.responseCode
                // HttpURLConnection gives the body of a non-success status only through
                // errorStream, which may be null; the result then carries a null body.
                val stream = if (HttpUtils.isSuccessCode(code)) connection.inputStream else connection.errorStream
                RequestResult.ResponseError(stream?.let { HttpUtils.readText(it) })
            } finally {
                // Runs on success and on failure alike. An IOException from any step, responseCode
                // included, still reaches the catch below.
                connection.disconnect()
            }
        } catch (e: IOException) {
            RequestResult.IoFailure(exception = e)
        }
    }
}
