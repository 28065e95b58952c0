/*
 * Wraps an HTTP data source and records one RequestMetrics per request. open starts the record
 * with the request type, URL and start time, then fills in the final URL and response code. read
 * adds up the bytes, and close stamps the end time and hands the record to the listener. Any
 * exception from the wrapped source marks the request as failed and is rethrown unchanged. All
 * other calls pass straight through.
 */
package com.bitmovin.player.core.datasource2;

import android.net.Uri;

import androidx.media3.datasource.HttpDataSource;

import com.bitmovin.player.api.network.HttpRequestType;

import java.util.List;
import java.util.Map;

public class MetricsHttpDataSource implements HttpDataSource {
    private static final org.slf4j.Logger log = org.slf4j.LoggerFactory.getLogger(MetricsHttpDataSource.class);
    private MetricsListener listener;
    /**
     * Replaced on every open; close reports whichever record the latest open created.
     */
    private RequestMetrics metrics;
    private final HttpRequestType requestType;
    private final HttpDataSource upstream;

    public interface MetricsListener {
        void onRequestFinished(MetricsHttpDataSource source, RequestMetrics requestMetrics);
    }

    public MetricsHttpDataSource(HttpRequestType httpRequestType, HttpDataSource dataSource, MetricsListener metricsListener) {
        this.requestType = httpRequestType;
        this.upstream = dataSource;
        this.listener = metricsListener;
    }

    @Override
    public void addTransferListener(androidx.media3.datasource.TransferListener transferListener) {
        this.upstream.addTransferListener(transferListener);
    }

    @Override
    public void close() throws HttpDataSource.HttpDataSourceException {
        try {
            this.upstream.close();
        } catch (Exception e) {
            this.metrics.setSuccess(false);
            throw e;
        } finally {
            this.metrics.setEndTime(System.currentTimeMillis());
            MetricsListener metricsListener = this.listener;
            if (metricsListener != null) {
                metricsListener.onRequestFinished(this, this.metrics);
            }
        }
    }

    @Override
    public int getResponseCode() {
        return this.upstream.getResponseCode();
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        return this.upstream.getResponseHeaders();
    }

    @Override
    public Uri getUri() {
        return this.upstream.getUri();
    }

    @Override
    public void setRequestProperty(String name, String value) {
        this.upstream.setRequestProperty(name, value);
    }

    @Override
    public void clearRequestProperty(String name) {
        this.upstream.clearRequestProperty(name);
    }

    @Override
    public void clearAllRequestProperties() {
        this.upstream.clearAllRequestProperties();
    }

    @Override
    public long open(androidx.media3.datasource.DataSpec dataSpec) {
        try {
            // A new record per open, so counters from an earlier request never carry over.
            this.metrics = new RequestMetrics(this.requestType, dataSpec.uri.toString(), System.currentTimeMillis());
            try {
                // lets the checked exception below be caught, as open declares none
                if (false) {
                    throw (HttpDataSource.InvalidResponseCodeException) null;
                }
                long length = this.upstream.open(dataSpec);
                this.metrics.setFinalUrl(this.upstream.getUri().toString());
                // media3 returns a negative code when no status is known; such a code is stored as
                // 0, so -1 becomes 0.
                this.metrics.setResponseCode(Math.max(0, this.upstream.getResponseCode()));
                return length;
            } catch (HttpDataSource.InvalidResponseCodeException e) {
                this.metrics.setSuccess(false);
                // Keeps the server's status, for example 404, even though the open failed.
                this.metrics.setResponseCode(e.responseCode);
                throw e;
            } catch (Exception e2) {
                this.metrics.setSuccess(false);
                throw e2;
            }
        } catch (Throwable thrown) {
            // Rethrows the original throwable without wrapping it, so callers see the same
            // exception type the wrapped source threw.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws HttpDataSource.HttpDataSourceException {
        try {
            int bytesRead = this.upstream.read(buffer, offset, length);
            // End of input comes back as a negative count such as -1. max turns that into 0, so
            // the byte total never shrinks.
            this.metrics.addBytesRead(Math.max(bytesRead, 0));
            return bytesRead;
        } catch (Exception e) {
            this.metrics.setSuccess(false);
            throw e;
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
