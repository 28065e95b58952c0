/*
 * Extends media3's DefaultHttpDataSource so that, when URI rewriting is on, this class follows
 * redirects itself and remembers every hop. Later opens of a URI that redirected before are sent
 * straight to its last known target. With rewriting off, which is the default, open,
 * makeConnection and getResponseCode behave as the parent's do. The redirect map lasts as long as
 * the instance and is shared by all its opens.
 */
package com.bitmovin.player.core.datasource2;

import android.net.Uri;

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

import androidx.media3.common.util.Util;

public class RedirectingHttpDataSource extends DefaultHttpDataSource {
    /**
     * Status of the last connection the redirect loop made; it is reported only while rewriting is
     * on.
     */
    private int lastResponseCode;
    private boolean rewriteUris;
    /**
     * Maps a first-requested URI to the latest target reached from it; entries are only added or
     * moved on, never removed.
     */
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

    private androidx.media3.datasource.DataSpec rewriteRequest(androidx.media3.datasource.DataSpec dataSpec) {
        Uri uri = getRedirectedUri(dataSpec.uri);
        if (uri != null) {
            androidx.media3.datasource.DataSpec.Builder builder = dataSpec.buildUpon();
            builder.setUri(uri);
            return builder.build();
        }
        return dataSpec;
    }

    public Uri getRedirectedUri(Uri originalUri) {
        return this.redirectMap.get(originalUri);
    }

    @Override
    public int getResponseCode() {
        // While rewriting, reports the code stored by the redirect loop instead of the parent's.
        return this.rewriteUris ? this.lastResponseCode : super.getResponseCode();
    }

    @Override
    public HttpURLConnection makeConnection(androidx.media3.datasource.DataSpec dataSpec) throws IOException {
        if (!this.rewriteUris) {
            return openDirectConnection(dataSpec);
        }

        // follows redirects itself so that every redirect target is recorded
        URL url = new URL(dataSpec.uri.toString());
        int methodName = dataSpec.httpMethod;
        byte[] bArr = dataSpec.httpBody;
        long position = dataSpec.position;
        long bytesAvailable = dataSpec.length;
        // Bit 1 is DataSpec.FLAG_ALLOW_GZIP, which is passed on as the allowGzip argument.
        int isFlagEnabled = dataSpec.flags & 1;
        int count = 0;
        while (true) {
            count++;
            // Counts connections, not redirects. Up to 21 connections are made, so at most 20
            // redirects are followed; a 21st redirect response throws NoRouteToHostException
            // reporting 22.
            if (count <= 21) {
                URL url2 = url;
                Map<String, String> httpRequestHeaders = dataSpec.httpRequestHeaders;
                // followRedirects is false, so each connection stops at a redirect and the loop
                // can record it.
                HttpURLConnection connection = openConnectionTo(url2, methodName, bArr, position, bytesAvailable, isFlagEnabled == 1, false, httpRequestHeaders);
                int responseCode = connection.getResponseCode();
                this.lastResponseCode = responseCode;

                // Codes 300 to 303 are always followed. 307 and 308 are followed only when there
                // is no body, so a request still carrying its body gets the redirect response back
                // unchanged.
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
                // The redirect response is closed before the next hop is opened.
                connection.disconnect();
                URL reedirectURL = resolveRedirect(url2, field, this.allowCrossProtocolRedirects);
                recordRedirect(
                        Uri.parse(url2.toString()),
                        Uri.parse(reedirectURL.toString())
                );

                // The body goes only to the first URL. Later hops keep the method but send no
                // body, which also lets a later 307 or 308 be followed.
                bArr = null;
                url = reedirectURL;
            } else {
                throw new NoRouteToHostException("Too many redirects: " + count);
            }
        }
    }

    @Override
    public long open(androidx.media3.datasource.DataSpec dataSpec) throws HttpDataSource.HttpDataSourceException {
        // Rewriting happens once, before the parent opens, so a known original URI goes directly
        // to its recorded target.
        return super.open(this.rewriteUris ? rewriteRequest(dataSpec) : dataSpec);
    }

    /**
     * Collapses chains: if original is already some entry's target, that entry is moved on. For
     * example, after A to B, recording B to C changes the entry to A to C and adds nothing for B.
     * Otherwise a new key is added, but a key that already exists keeps its first target.
     */
    private void recordRedirect(Uri original, Uri redirectedTo) {
        for (Map.Entry<Uri, Uri> entry : this.redirectMap.entrySet()) {
            if (Util.areEqual(entry.getValue(), original)) {
                entry.setValue(redirectedTo);
                return;
            }
        }

        if (this.redirectMap.containsKey(original)) return;
        this.redirectMap.put(original, redirectedTo);
    }

    public HttpURLConnection openDirectConnection(androidx.media3.datasource.DataSpec dataSpec) throws IOException {
        return super.makeConnection(dataSpec);
    }

    /**
     * Opens a single connection through the parent with the given URL and options; the loop passes
     * each hop's URL here.
     */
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

    /**
     * A relative Location is resolved against the current URL. A missing Location, any scheme
     * other than http or https, or a scheme change while cross-protocol redirects are disallowed
     * all throw ProtocolException.
     */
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
                throw new ProtocolException("Unsupported protocol redirect: " + protocol);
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
