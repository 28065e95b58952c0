/*
 * Collects one request's measurements as the data source reports them. setFinalUrl, addBytesRead
 * and the public fields are updated while the request runs, and durationUs is derived from
 * endTime.
 */
package com.bitmovin.player.core.datasource2

import com.bitmovin.player.api.network.HttpRequestType
import com.bitmovin.player.core.media.TimeUnitUtils

/**
 * What one request through a [MetricsHttpDataSource] measured: its type and URL, the URL it ended
 * at after redirects, the response code, the bytes read, whether it succeeded, and how long it took
 * from open to close.
 */
internal class RequestMetrics(
    val type: HttpRequestType,
    val url: String,
    private val startTimeMs: Long,
) {
    /**
     * The URL the request was finally served from; the requested URL until a response names another.
     */
    var redirectUrl: String = url
        private set

    /**
     * Stays 0 until a response code is set.
     */
    var responseCode: Int = 0

    var responseSize: Long = 0L
        private set

    var success: Boolean = true

    /**
     * endTime starts at the start time, so durationUs is 0 until endTime is set. For example, a
     * start of 1,000 and an end of 1,250 give msToUs(250).
     */
    var endTime: Long = startTimeMs

    val durationUs: Long
        get() = TimeUnitUtils.msToUs(endTime - startTimeMs)

    fun setFinalUrl(finalUrl: String) {
        redirectUrl = finalUrl
    }

    fun addBytesRead(bytes: Int) {
        // Adds up across calls, so several reads of 4,096 and 1,000 bytes give 5,096.
        responseSize += bytes
    }
}
