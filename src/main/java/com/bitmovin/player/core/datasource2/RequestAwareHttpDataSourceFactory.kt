package com.bitmovin.player.core.datasource2

import androidx.media3.datasource.HttpDataSource

import com.bitmovin.player.api.network.HttpRequestType

/**
 * A [HttpDataSource.Factory] that can call into the [PreprocessHttpResponseCallback] with a [HttpRequestType].
 */
internal interface RequestAwareHttpDataSourceFactory : HttpDataSource.Factory {
    /**
     * Creates a new [HttpDataSource] instance with a given [HttpRequestType].
     */
    fun createRequestDataSource(httpRequestType: HttpRequestType): HttpDataSource

    /**
     * Narrowed to HttpDataSource so callers get HTTP features without casting.
     */
    override fun createDataSource(): HttpDataSource

    /**
     * The returned factory may be something other than this one.
     */
    override fun setDefaultRequestProperties(defaultRequestProperties: Map<String, String>): HttpDataSource.Factory
}
