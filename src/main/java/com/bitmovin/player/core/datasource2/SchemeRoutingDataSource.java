/*
 * Chooses a data source on each open from the URI's form. Local files, app assets and content URIs
 * each get a matching media3 source. Everything else, including scheme-less "//" references, goes
 * to the given default source, which is reused, while the other sources are created fresh per
 * open. Transfer listeners are kept in a list and added to each new source when it is chosen; open
 * and close must alternate.
 */
package com.bitmovin.player.core.datasource2;

import android.content.Context;
import android.net.Uri;

import androidx.media3.datasource.AssetDataSource;
import androidx.media3.datasource.ContentDataSource;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.FileDataSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import androidx.media3.common.util.Util;

class SchemeRoutingDataSource implements DataSource {
    private final DataSource defaultSource;
    private Context context;
    private DataSource currentSource;
    /**
     * Every listener registered so far, replayed onto each newly created source.
     */
    private List<androidx.media3.datasource.TransferListener> transferListeners;

    public SchemeRoutingDataSource(Context context, androidx.media3.datasource.TransferListener transferListener, DataSource defaultSource) {
        // Fails with NullPointerException at construction rather than at the first open.
        defaultSource.getClass();
        this.defaultSource = defaultSource;
        this.context = context;
        this.transferListeners = new ArrayList<>();
        this.transferListeners.add(transferListener);
    }

    private void propagateTransferListeners() {
        DataSource source = this.currentSource;
        // The default source already gets listeners directly in addTransferListener, so adding
        // them again is skipped.
        if (source == this.defaultSource) {
            return;
        }
        for (androidx.media3.datasource.TransferListener listener : this.transferListeners) {
            this.currentSource.addTransferListener(listener);
        }
    }

    @Override
    public void addTransferListener(androidx.media3.datasource.TransferListener transferListener) {
        this.transferListeners.add(transferListener);
        this.defaultSource.addTransferListener(transferListener);
        DataSource source = this.currentSource;
        // Also reaches a source opened before this call, unless it is the default source, which
        // was handled just above.
        if (source != this.defaultSource && source != null) {
            source.addTransferListener(transferListener);
        }
    }

    @Override
    public void close() throws java.io.IOException {
        DataSource source = this.currentSource;
        if (source != null) {
            try {
                source.close();
            } finally {
                // Cleared even when close throws, so the next open's state check still passes.
                this.currentSource = null;
            }
        }
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        DataSource source = this.currentSource;
        return source == null ? Collections.emptyMap() : source.getResponseHeaders();
    }

    @Override
    public Uri getUri() {
        DataSource source = this.currentSource;
        if (source == null) {
            return null;
        }
        return source.getUri();
    }

    @Override
    public long open(androidx.media3.datasource.DataSpec dataSpec) throws java.io.IOException {
        // Requires close between opens; a second open without a close fails this check.
        androidx.media3.common.util.Assertions.checkState(this.currentSource == null);
        String scheme = dataSpec.uri.getScheme();
        Uri uri = dataSpec.uri;
        // Checked before isLocalFileUri, which treats a URI with no scheme as a local file and
        // would otherwise send these references to FileDataSource.
        if (uri.toString().startsWith("//")) {
            this.currentSource = this.defaultSource;
        } else if (Util.isLocalFileUri(uri)) {
            // File URIs under /android_asset/ are read from the app's assets through
            // AssetDataSource.
            if (uri.getPath().startsWith("/android_asset/")) {
                this.currentSource = new AssetDataSource(this.context);
            } else {
                this.currentSource = new FileDataSource();
            }
        } else if ("asset".equals(scheme)) {
            this.currentSource = new AssetDataSource(this.context);
        } else if ("content".equals(scheme)) {
            this.currentSource = new ContentDataSource(this.context);
        } else {
            this.currentSource = this.defaultSource;
        }
        propagateTransferListeners();
        return this.currentSource.open(dataSpec);
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws java.io.IOException {
        // Valid only between open and close; currentSource is null at other times.
        return this.currentSource.read(buffer, offset, length);
    }
}
