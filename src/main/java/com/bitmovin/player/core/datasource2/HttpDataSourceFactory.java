/*
 * Builds media3 HTTP data sources from stored settings: user agent, timeouts and whether redirects
 * may change protocol. Each createDataSourceInternal call creates a new DefaultHttpDataSource. It
 * seeds that source with the base factory's default request properties and attaches the transfer
 * listener when one was supplied.
 */
package com.bitmovin.player.core.datasource2;

import androidx.media3.datasource.HttpDataSource;

import com.bitmovin.player.core.errors.SourceWarningCallback;

public class HttpDataSourceFactory extends HttpDataSource.BaseFactory {
    private final boolean allowCrossProtocolRedirects;
    private final int connectTimeoutMillis;
    private final int readTimeoutMillis;
    private final boolean rewriteUris;
    private final androidx.media3.datasource.TransferListener transferListener;
    private final String userAgent;
    private final SourceWarningCallback warningCallback;

    public HttpDataSourceFactory(
            String userAgent,
            androidx.media3.datasource.TransferListener transferListener,
            SourceWarningCallback warningCallback
    ) {
        // Convenience form with 8000 ms connect and read timeouts, cross-protocol redirects off
        // and rewriting off.
        this(userAgent, transferListener, 8000, 8000, false, false, warningCallback);
    }

    /**
     * The base factory calls this once per createDataSource. The snapshot copies the default
     * properties as they are now, so later changes to them reach only sources built afterwards.
     */
    @Override
    public HttpDataSource createDataSourceInternal(HttpDataSource.RequestProperties defaultRequestProperties) {
        // The library's protocol-fallback source extends what media3 keeps private (its own
        // ExoPlayer build), so media3's DefaultHttpDataSource makes the requests: without the
        // protocol fallback, its warning and the rewriting of redirected URIs.
        HttpDataSource httpDataSource = new androidx.media3.datasource.DefaultHttpDataSource.Factory()
                .setUserAgent(userAgent)
                .setConnectTimeoutMs(connectTimeoutMillis)
                .setReadTimeoutMs(readTimeoutMillis)
                .setAllowCrossProtocolRedirects(allowCrossProtocolRedirects)
                .setDefaultRequestProperties(defaultRequestProperties.getSnapshot())
                .createDataSource();

        // A null listener is allowed; the source is then returned with no listener attached.
        androidx.media3.datasource.TransferListener listener = transferListener;
        if (listener != null) {
            httpDataSource.addTransferListener(listener);
        }

        return httpDataSource;
    }

    /**
     * Values are only stored here and are read each time a source is built.
     */
    public HttpDataSourceFactory(
            String userAgent,
            androidx.media3.datasource.TransferListener transferListener,
            int connectTimeoutMillis,
            int readTimeoutMillis,
            boolean allowCrossProtocolRedirects,
            boolean rewriteUris,
            SourceWarningCallback warningCallback
    ) {
        this.userAgent = userAgent;
        this.transferListener = transferListener;
        this.connectTimeoutMillis = connectTimeoutMillis;
        this.readTimeoutMillis = readTimeoutMillis;
        this.allowCrossProtocolRedirects = allowCrossProtocolRedirects;
        this.rewriteUris = rewriteUris;
        this.warningCallback = warningCallback;
    }
}
