/*
 * Reads a whole HTTP response body from an already opened HttpDataSource and turns it into an
 * HttpResponse. That response is passed through PreprocessHttpResponseCallback, and the result is
 * served from an in-memory stream. availableBytes does the loading, so it must run before read
 * returns data. Until then read returns -1 and close does nothing.
 */
package com.bitmovin.player.core.datasource2

import androidx.media3.datasource.DataSource
import androidx.media3.datasource.HttpDataSource

import com.bitmovin.player.api.network.HttpRequest
import com.bitmovin.player.api.network.HttpRequestType
import com.bitmovin.player.api.network.HttpResponse
import com.bitmovin.player.api.network.PreprocessHttpResponseCallback
import com.bitmovin.player.base.internal.util.ScopeProvider

import java.io.ByteArrayInputStream

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

internal class PreprocessHttpResponseLoader(
    private val request: HttpRequest,
    private val preprocessCallback: PreprocessHttpResponseCallback,
    private val requestType: HttpRequestType,
    private val baseDataSource: HttpDataSource,
    private val scopeProvider: ScopeProvider,
    overallBytesToRead: Long,
) {
    /**
     * A size above Int.MAX_VALUE throws IllegalStateException when the object is built.
     */
    private val bytesToRead =
        overallBytesToRead.toIntOrElse {
            error("overallBytesToRead must be <= ${Int.MAX_VALUE}")
        }

    private var bodyStream: ByteArrayInputStream? = null

    /**
     * Each call reads the upstream source again, runs the callback and replaces bodyStream.
     */
    fun availableBytes(): Int = createInputStream().available()

    /**
     * Creates an [InputStream] with the data of the response body.
     */
    private fun createInputStream(): ByteArrayInputStream = runBlocking {
        // Blocks the calling thread until the IO read and the preprocessing both finish.
        ByteArrayInputStream(
            preprocessResponse(buildResponse(readAllData(baseDataSource))).body,
        ).also { bodyStream = it }
    }

    fun read(buffer: ByteArray, offset: Int, readLength: Int): Int {
        // -1 signals the end of the input
        return bodyStream?.read(buffer, offset, readLength) ?: -1
    }

    fun close() {
        bodyStream?.close()
    }

    private fun buildResponse(body: ByteArray): HttpResponse {
        return HttpResponse(
            request = request,
            resultUrl = baseDataSource.uri?.toString() ?: error("Uri in DataSource must not be null"),
            statusCode = baseDataSource.responseCode,
            headers = baseDataSource.responseHeaders.convertHeaders(),
            body = body,
        )
    }

    /**
     * Allows preprocessing of the given HttpResponse by calling the preprocess based on the HttpRequestType.
     */
    private fun preprocessResponse(response: HttpResponse): HttpResponse {
        val preprocessedResponseFuture = preprocessCallback.preprocessHttpResponse(requestType, response)
        // Blocks on the future; a null future keeps the unmodified response.
        return preprocessedResponseFuture?.get() ?: response
    }

    private suspend fun readAllData(dataSource: DataSource): ByteArray = withContext(scopeProvider.dispatchers.io) {
        // -1 means the length to read is unknown
        if (bytesToRead != -1) {
            dataSource.readBytes(bytesToRead)
        } else {
            dataSource.readAll()
        }
    }
}
