package com.bitmovin.player.core.datasource2

import androidx.media3.datasource.DataSource

import com.bitmovin.player.api.network.HttpRequestType

/**
 * A [DataSource.Factory] that can call into the [PreprocessHttpResponseCallback] with a [HttpRequestType].
 */
internal interface RequestAwareDataSourceFactory : DataSource.Factory {
    /**
     * Creates a new [DataSource] instance with a given [HttpRequestType].
     */
    fun createRequestDataSource(httpRequestType: HttpRequestType): DataSource

    /**
     * Creates a new [DataSource] instance.
     */
    override fun createDataSource(): DataSource
}
