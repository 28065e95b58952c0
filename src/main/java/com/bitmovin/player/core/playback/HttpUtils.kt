/*
 * Stateless HTTP helpers for an HttpURLConnection: classify status codes, set request headers,
 * write a UTF-8 request body, and read a response stream fully as UTF-8 text.
 */
package com.bitmovin.player.core.playback

import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStream
import java.io.OutputStreamWriter
import java.net.HttpURLConnection

/**
 * Small, reusable HTTP helpers.
 */
internal object HttpUtils {
    fun isSuccessCode(code: Int): Boolean {
        // Only the 2xx range counts; for example, 204 passes and 304 does not.
        return code in 200..299
    }

    fun applyHeaders(
        connection: HttpURLConnection,
        contentType: ContentType,
        headers: Map<String, String>,
    ) {
        for ((key, value) in headers) {
            connection.setRequestProperty(key, value)
        }
        // This is set after the caller's map, so it overrides any Content-Type entry in headers.
        connection.setRequestProperty("Content-Type", contentType.value)
    }

    @Throws(IOException::class)
    fun postBody(
        connection: HttpURLConnection,
        body: String,
    ) {
        connection.outputStream.use { output ->
            BufferedWriter(OutputStreamWriter(output, Charsets.UTF_8)).use { writer ->
                writer.write(body)
                writer.flush()
            }
        }
    }

    fun readText(stream: InputStream): String = stream.use { input -> input.readBytes().toString(Charsets.UTF_8) }
}
