/*
 * Opens network-path references (URIs starting with "//" and so lacking a scheme) by trying https
 * first. On an IOException it falls back to http and reports a source warning. Every other URI,
 * and all connection work, go through the redirect-aware parent.
 */
package com.bitmovin.player.core.datasource2;

import android.net.Uri;

import androidx.media3.datasource.HttpDataSource;

import com.bitmovin.player.api.deficiency.SourceWarningCode;
import com.bitmovin.player.core.errors.SourceWarningCallback;

import java.io.IOException;

class ProtocolFallbackDataSource extends RedirectingHttpDataSource {
    private static final org.slf4j.Logger log = org.slf4j.LoggerFactory.getLogger(ProtocolFallbackDataSource.class);
    private final SourceWarningCallback warningReporter;

    public ProtocolFallbackDataSource(
            String userAgent,
            int connectTimeoutMs,
            int readTimeoutMs,
            boolean crossProtocolRedirectEnabled,
            HttpDataSource.RequestProperties defaultRequestProperties,
            SourceWarningCallback warningReporter
    ) {
        super(
                userAgent,
                connectTimeoutMs,
                readTimeoutMs,
                crossProtocolRedirectEnabled,
                defaultRequestProperties
        );
        this.warningReporter = warningReporter;
    }

    @Override
    public long open(androidx.media3.datasource.DataSpec dataSpec) {
        if (dataSpec.uri.toString().startsWith("//")) {

            androidx.media3.datasource.DataSpec.Builder http = dataSpec.buildUpon();
            // Prepending "https:" keeps the host and path exactly as given and only supplies the
            // scheme.
            http.setUri(Uri.parse("https:" + dataSpec.uri));

            try {
                // lets the IOException below be caught, as open declares no checked exceptions
                if (false) {
                    throw (IOException) null;
                }
                return super.open(http.build());
            } catch (IOException ignore) {
              log.debug("open: can not open source over https, falling back to http.");
              warningReporter.onSourceWarning(SourceWarningCode.General, "Network-path reference URI could not be reached over https, falling back to http.");

              // Rebuilt from the untouched DataSpec, so the http attempt differs only in scheme. A
              // failure here is not caught and reaches the caller.
              http = dataSpec.buildUpon();
              http.setUri(Uri.parse("http:" + dataSpec.uri));

              return super.open(http.build());
            }
        }

        return super.open(dataSpec);
    }
}
