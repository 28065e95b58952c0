/*
 * Builds DataSources that wrap an HTTP-capable base source in SchemeRoutingDataSource, together
 * with the application context and an optional transfer listener. If the base factory is
 * request-aware, the request type is passed on to it.
 */
package com.bitmovin.player.core.datasource2

import android.content.Context

import androidx.media3.datasource.DataSource

import com.bitmovin.player.api.network.HttpRequestType
import com.bitmovin.player.core.errors.SourceWarningCallback

import androidx.media3.datasource.TransferListener

internal class EventDataSourceFactory(
    context: Context,
    private val listener: TransferListener?,
    private val baseFactory: DataSource.Factory,
) : RequestAwareDataSourceFactory {

    /**
     * Convenience path that makes HttpDataSourceFactory the base, passing it the user agent, the
     * listener and the warning callback.
     */
    constructor(
        context: Context,
        userAgent: String?,
        listener: TransferListener?,
        sourceWarningCallback: SourceWarningCallback,
    ) : this(
        context = context,
        listener = listener,
        baseFactory = HttpDataSourceFactory(userAgent, listener, sourceWarningCallback),
    )

    /**
     * Only the application context is kept, so the factory holds no reference to a shorter-lived
     * context passed in.
     */
    private val appContext = context.applicationContext

    /**
     * Creates a new [DataSource] instance without a specified [HttpRequestType].
     *
     * The [baseDataSource] does not qualify for [PreprocessHttpResponseCallback.preprocessHttpResponse] calls.
     */
    override fun createDataSource(): SchemeRoutingDataSource {
        return SchemeRoutingDataSource(appContext, listener, baseFactory.createDataSource())
    }

    /**
     * Creates a new [DataSource] instance with a given [HttpRequestType].
     */
    override fun createRequestDataSource(httpRequestType: HttpRequestType): DataSource {
        // Only a RequestAwareHttpDataSourceFactory receives the request type; any other base
        // factory gets a plain createDataSource call.
        val base = when (val factory = baseFactory) {
            is RequestAwareHttpDataSourceFactory -> factory.createRequestDataSource(httpRequestType)
            else -> factory.createDataSource()
        }
        return SchemeRoutingDataSource(appContext, listener, base)
    }
}
