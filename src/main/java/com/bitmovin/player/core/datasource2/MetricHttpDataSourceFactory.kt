/*
 * Wraps each HttpDataSource from a base factory in MetricsHttpDataSource, which reports to an
 * optional metrics listener. The request type comes from the caller, or from the type fixed at
 * construction when the plain factory method is used.
 */
package com.bitmovin.player.core.datasource2

import androidx.media3.datasource.HttpDataSource

import com.bitmovin.player.api.network.HttpRequestType

internal class MetricHttpDataSourceFactory(
    private val requestType: HttpRequestType,
    private val baseFactory: HttpDataSource.Factory,
    private val metricCallback: MetricsHttpDataSource.MetricsListener?,
) : HttpDataSource.Factory, RequestAwareHttpDataSourceFactory {
    override fun createRequestDataSource(httpRequestType: HttpRequestType): HttpDataSource {
        val upstreamDataSource = when (val factory = baseFactory) {
            is RequestAwareHttpDataSourceFactory -> factory.createRequestDataSource(httpRequestType)
            else -> factory.createDataSource()
        }
        return MetricsHttpDataSource(httpRequestType, upstreamDataSource, metricCallback)
    }

    /**
     * Uses the request type fixed in the constructor.
     */
    override fun createDataSource(): HttpDataSource = createRequestDataSource(requestType)

    /**
     * Returns whatever the base factory returns, not this wrapper.
     */
    override fun setDefaultRequestProperties(defaultRequestProperties: Map<String, String>): HttpDataSource.Factory =
        baseFactory.setDefaultRequestProperties(defaultRequestProperties)
}
