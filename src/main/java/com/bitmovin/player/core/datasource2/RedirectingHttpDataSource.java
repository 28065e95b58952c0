package com.bitmovin.player.core.datasource2;

import android.net.Uri;

import androidx.lifecycle.g0_2;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.HttpDataSource;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.NoRouteToHostException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import y1.c0_2;

public class RedirectingHttpDataSource extends DefaultHttpDataSource {
    private int lastResponseCode;
    private boolean rewriteUris;
    private Map<Uri, Uri> redirectMap;

    public RedirectingHttpDataSource(
            String userAgent,
            int connectTimeoutMs,
            int readTimeoutMs,
            boolean crossProtocolRedirectEnabled,
            HttpDataSource.RequestProperties defaultRequestProperties
    ) {
        super(
                userAgent,
                connectTimeoutMs,
                readTimeoutMs,
                crossProtocolRedirectEnabled,
                defaultRequestProperties
        );
        this.rewriteUris = false;
        this.lastResponseCode = 0;
        this.redirectMap = new HashMap<>();
    }

    private b2.e_2 rewriteRequest(b2.e_2 dataSpec) {
        Uri uri = getRedirectedUri(dataSpec.a);
        if (uri != null) {
            b2.e_2.a_2 builder = dataSpec.a();
            builder.a = uri;
            return builder.a();
        }
        return dataSpec;
    }

    public Uri getRedirectedUri(Uri originalUri) {
        return this.redirectMap.get(originalUri);
    }

    @Override
    public int getResponseCode() {
        return this.lastResponseCode;
    }

    @Override
    public HttpURLConnection makeConnection(b2.e_2 dataSpec) throws IOException {
        if (!this.rewriteUris) {
            return openDirectConnection(dataSpec);
        }

        // follows redirects itself so that every redirect target is recorded
        URL url = new URL(dataSpec.a.toString());
        int methodName = dataSpec.c;
        byte[] bArr = dataSpec.d;
        long position = dataSpec.f;
        long bytesAvailable = dataSpec.g;
        int isFlagEnabled = dataSpec.i & 1;
        int count = 0;
        while (true) {
            count++;
            if (count <= 21) {
                URL url2 = url;
                Map<String, String> httpRequestHeaders = dataSpec.e;
                HttpURLConnection connection = openConnectionTo(url2, methodName, bArr, position, bytesAvailable, isFlagEnabled == 1, false, httpRequestHeaders);
                int responseCode = connection.getResponseCode();
                this.lastResponseCode = responseCode;

                if (responseCode != 300
                        && responseCode != 301
                        && responseCode != 302
                        && responseCode != 303
                        && (bArr != null
                        || (responseCode != 307 && responseCode != 308))
                ) {
                    return connection;
                }

                String field = connection.getHeaderField("Location");
                connection.disconnect();
                URL reedirectURL = resolveRedirect(url2, field, this.allowCrossProtocolRedirects);
                recordRedirect(
                        Uri.parse(url2.toString()),
                        Uri.parse(reedirectURL.toString())
                );

                bArr = null;
                url = reedirectURL;
            } else {
                throw new NoRouteToHostException(g0_2.a("Too many redirects: ", count));
            }
        }
    }

    @Override
    public long open(b2.e_2 dataSpec) {
        return super.open(this.rewriteUris ? rewriteRequest(dataSpec) : dataSpec);
    }

    private void recordRedirect(Uri original, Uri redirectedTo) {
        for (Map.Entry<Uri, Uri> entry : this.redirectMap.entrySet()) {
            if (c0_2.a(entry.getValue(), original)) {
                entry.setValue(redirectedTo);
                return;
            }
        }

        if (this.redirectMap.containsKey(original)) return;
        this.redirectMap.put(original, redirectedTo);
    }

    public HttpURLConnection openDirectConnection(b2.e_2 dataSpec) throws IOException {
        return super.makeConnection(dataSpec);
    }

    public HttpURLConnection openConnectionTo(
            URL url,
            int httpMethod,
            byte[] httpBody,
            long position, long length,
            boolean allowGzip,
            boolean followRedirects,
            Map<String, String> requestParameters
    ) throws IOException {
        return super.makeConnection(
                url,
                httpMethod,
                httpBody,
                position,
                length,
                allowGzip,
                followRedirects,
                requestParameters
        );
    }

    public void setRewriteUris(boolean rewriteUris) {
        this.rewriteUris = rewriteUris;
    }

    private static URL resolveRedirect(
            URL originalUrl,
            String location,
            boolean allowCrossProtocolRedirects
    ) throws MalformedURLException, ProtocolException {
        if (location == null) {
            throw new ProtocolException("Null location redirect");
        } else {
            URL url = new URL(originalUrl, location);
            String protocol = url.getProtocol();
            if (!"https".equals(protocol) && !"http".equals(protocol)) {
                throw new ProtocolException(a0.c_2.f("Unsupported protocol redirect: ", protocol));
            } else if (!allowCrossProtocolRedirects && !protocol.equals(originalUrl.getProtocol())) {
                throw new ProtocolException(
                        "Disallowed cross-protocol redirect ("
                                + originalUrl.getProtocol()
                                + " to "
                                + protocol
                                + ")"
                );
            } else {
                return url;
            }
        }
    }
}
