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
        this(userAgent, transferListener, 8000, 8000, false, false, warningCallback);
    }

    @Override
    public ProtocolFallbackDataSource createDataSourceInternal(HttpDataSource.RequestProperties defaultRequestProperties) {
        ProtocolFallbackDataSource httpDataSource = new ProtocolFallbackDataSource(
                userAgent,
                connectTimeoutMillis,
                readTimeoutMillis,
                allowCrossProtocolRedirects,
                defaultRequestProperties,
                warningCallback
        );

        androidx.media3.datasource.TransferListener listener = transferListener;
        if (listener != null) {
            httpDataSource.addTransferListener(listener);
        }

        httpDataSource.setRewriteUris(rewriteUris);

        return httpDataSource;
    }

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
