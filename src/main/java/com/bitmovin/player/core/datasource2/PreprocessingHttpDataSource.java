/*
 * Lets the app rewrite each outgoing HTTP request and hand each response to a response callback
 * before the player reads it. open first turns the DataSpec into an HttpRequest, which becomes a
 * DrmRequest carrying a PSSH box once setPsshData was called. It then blocks on the request
 * callback's Future and folds any returned request back into the DataSpec before opening the
 * wrapped source. When a response callback is configured and the type is not MediaProgressive,
 * reads go through a PreprocessHttpResponseLoader. All other calls go straight to the wrapped
 * source.
 */
package com.bitmovin.player.core.datasource2;

import android.annotation.SuppressLint;
import android.net.Uri;

import androidx.media3.datasource.HttpDataSource;

import com.bitmovin.player.api.deficiency.SourceWarningCode;
import com.bitmovin.player.api.drm.DrmData;
import com.bitmovin.player.api.drm.DrmRequest;
import com.bitmovin.player.api.network.HttpRequest;
import com.bitmovin.player.api.network.HttpRequestType;
import com.bitmovin.player.api.network.NetworkConfig;
import com.bitmovin.player.api.network.PreprocessHttpRequestCallback;
import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.errors.SourceWarningCallback;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public class PreprocessingHttpDataSource implements HttpDataSource {
    private static final org.slf4j.Logger log = org.slf4j.LoggerFactory.getLogger(PreprocessingHttpDataSource.class);
    private final NetworkConfig networkConfig;
    /**
     * Set from outside; while it is non-null, every request built here becomes a DrmRequest.
     */
    private byte[] psshData;
    /**
     * Non-null only after an open that enabled response handling; read and close check it to
     * choose their path.
     */
    private PreprocessHttpResponseLoader responseWatcher;
    private final HttpRequestType requestType;
    private final HttpDataSource upstream;
    private final SourceWarningCallback warningReporter;

    public PreprocessingHttpDataSource(
            HttpRequestType requestType,
            HttpDataSource upstream,
            NetworkConfig networkConfig,
            SourceWarningCallback warningReporter
    ) {
        this.requestType = requestType;
        this.upstream = upstream;
        this.networkConfig = networkConfig;
        this.warningReporter = warningReporter;
    }

    /**
     * Copies URL, headers, body and method from the DataSpec. Method codes other than POST and
     * HEAD become "GET".
     */
    private HttpRequest buildHttpRequest(androidx.media3.datasource.DataSpec dataSpec) {
        String url = dataSpec.uri.toString();
        Map<String, String> headers = dataSpec.httpRequestHeaders;
        byte[] body = dataSpec.httpBody;
        String method = HttpMethods.toMethodName(dataSpec.httpMethod);
        byte[] psshData = this.psshData;
        return psshData != null ? new DrmRequest(new DrmData(psshData, DrmData.Type.PsshBox), url, headers, body, method) : new HttpRequest(url, headers, body, method);
    }

    @Override
    public void addTransferListener(androidx.media3.datasource.TransferListener transferListener) {
        this.upstream.addTransferListener(transferListener);
    }

    @Override
    public void close() throws HttpDataSource.HttpDataSourceException {
        PreprocessHttpResponseLoader preprocessHttpResponseLoader = this.responseWatcher;
        if (preprocessHttpResponseLoader != null) {
            preprocessHttpResponseLoader.close();
        }
        this.upstream.close();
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
    @SuppressLint({"UnsafeOptInUsageError"})
    public long open(androidx.media3.datasource.DataSpec dataSpec) throws HttpDataSource.HttpDataSourceException {
        // The request is preprocessed before anything is opened, so a changed URL, method, headers
        // or body is what the wrapped source actually sends.
        HttpRequest builtRequest = buildHttpRequest(dataSpec);
        HttpRequest request = preprocessRequest(builtRequest);
        // A null result means no config, no callback, no Future or a failed Future, and the
        // original DataSpec is kept. request then holds the built request, so the response loader
        // still receives one.
        if (request != null) {
            dataSpec = withRequest(dataSpec, request);
        } else {
            request = builtRequest;
        }
        long length = this.upstream.open(dataSpec);
        // Progressive media, a missing config and a missing response callback all skip response
        // handling. Clearing the field also drops a loader left over from an earlier open, so read
        // goes straight to the wrapped source.
        if (this.requestType == HttpRequestType.MediaProgressive || this.networkConfig == null || this.networkConfig.getPreprocessHttpResponseCallback() == null) {
            this.responseWatcher = null;
            return length;
        }

        PreprocessHttpResponseLoader responseLoader = new PreprocessHttpResponseLoader(request, this.networkConfig.getPreprocessHttpResponseCallback(), this.requestType, this.upstream, new com.bitmovin.player.base.scope.DefaultScopeProvider(), length);
        this.responseWatcher = responseLoader;
        // The caller receives the loader's byte count instead of the wrapped source's length.
        return responseLoader.availableBytes();
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws HttpDataSource.HttpDataSourceException {
        PreprocessHttpResponseLoader preprocessHttpResponseLoader = this.responseWatcher;
        // Reads come from the loader whenever the last open created one.
        return preprocessHttpResponseLoader != null ? preprocessHttpResponseLoader.read(buffer, offset, length) : this.upstream.read(buffer, offset, length);
    }

    /**
     * Builds on the original DataSpec, so position, length, flags and key are kept; only URI,
     * method, body and headers are replaced.
     */
    private androidx.media3.datasource.DataSpec withRequest(androidx.media3.datasource.DataSpec original, HttpRequest request) {
        Uri uri = Uri.parse(request.getUrl());
        // A method name other than HEAD or POST becomes GET, and a null name throws.
        int methodCode = HttpMethods.toMethodCode(request.getMethod());
        Map<String, String> headers = request.getHeaders();
        // The callback may return null headers; an empty map is passed to the builder instead.
        if (headers == null) {
            headers = Collections.emptyMap();
        }

        androidx.media3.datasource.DataSpec.Builder builder = original.buildUpon();
        builder.setUri(uri);
        builder.setHttpMethod(methodCode);
        builder.setHttpBody(request.getBody());
        builder.setHttpRequestHeaders(headers);
        return builder.build();
    }

    private HttpRequest preprocessRequest(HttpRequest request) {
        NetworkConfig networkConfig = this.networkConfig;
        if (networkConfig == null) {
            return null;
        }
        PreprocessHttpRequestCallback preprocessHttpRequestCallback = networkConfig.getPreprocessHttpRequestCallback();
        if (preprocessHttpRequestCallback == null) {
            return null;
        }
        Future<HttpRequest> futurePreprocessHttpRequest = preprocessHttpRequestCallback.preprocessHttpRequest(this.requestType, request);
        if (futurePreprocessHttpRequest == null) {
            return null;
        }
        try {
            // Blocks the loading thread until the callback's Future completes, with no timeout.
            return futurePreprocessHttpRequest.get();
        } catch (InterruptedException | ExecutionException e) {
            String message = "Could not retrieve preprocessed HTTP request from PreprocessHttpRequestCallback: " + getUri();
            this.warningReporter.onSourceWarning(SourceWarningCode.General, message);
            log.error(message);
            return null;
        }
    }

    public void setPsshData(byte[] psshData) {
        this.psshData = psshData;
    }
}
