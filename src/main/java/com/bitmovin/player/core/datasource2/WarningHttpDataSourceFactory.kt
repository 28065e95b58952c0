/*
 * Wraps each HttpDataSource from a base factory in PreprocessingHttpDataSource, which receives the
 * request type, the optional NetworkConfig and the warning callback. If the base factory is
 * request-aware, the caller's request type is passed down to it as well.
 */
package com.bitmovin.player.core.datasource2

import androidx.media3.datasource.HttpDataSource

import com.bitmovin.player.api.network.HttpRequestType
import com.bitmovin.player.api.network.NetworkConfig
import com.bitmovin.player.core.errors.SourceWarningCallback

internal class WarningHttpDataSourceFactory(
    private val requestType: HttpRequestType,
    private val baseFactory: HttpDataSource.Factory,
    private val networkConfig: NetworkConfig?,
    private val warningCallback: SourceWarningCallback,
) : HttpDataSource.Factory, RequestAwareHttpDataSourceFactory {
    override fun createRequestDataSource(httpRequestType: HttpRequestType): HttpDataSource {
        // Only a RequestAwareHttpDataSourceFactory receives the request type; any other base
        // factory gets a plain createDataSource call.
        val upstreamDataSource = when (val factory = baseFactory) {
            is RequestAwareHttpDataSourceFactory -> factory.createRequestDataSource(httpRequestType)
            else -> factory.createDataSource()
        }
        return PreprocessingHttpDataSource(
            httpRequestType,
            upstreamDataSource,
            networkConfig,
            warningCallback,
        )
    }

    /**
     * Uses the request type fixed in the constructor.
     */
    override fun createDataSource(): HttpDataSource = createRequestDataSource(requestType)

    /**
     * Returns the base factory's result, not this wrapper.
     */
    override fun setDefaultRequestProperties(defaultRequestProperties: Map<String, String>): HttpDataSource.Factory =
        baseFactory.setDefaultRequestProperties(defaultRequestProperties)
}
