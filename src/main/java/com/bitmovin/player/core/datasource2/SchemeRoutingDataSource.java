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

import y1.c0_2;

class SchemeRoutingDataSource implements DataSource {
    private final DataSource defaultSource;
    private Context context;
    private DataSource currentSource;
    private List<b2.k_2> transferListeners;

    public SchemeRoutingDataSource(Context context, b2.k_2 transferListener, DataSource defaultSource) {
        defaultSource.getClass();
        this.defaultSource = defaultSource;
        this.context = context;
        ArrayList arrayList = new ArrayList();
        this.transferListeners = arrayList;
        arrayList.add(transferListener);
    }

    private void propagateTransferListeners() {
        DataSource source = this.currentSource;
        if (source == this.defaultSource) {
            return;
        }
        for (b2.k_2 listener : this.transferListeners) {
            this.currentSource.addTransferListener(listener);
        }
    }

    @Override
    public void addTransferListener(b2.k_2 transferListener) {
        this.transferListeners.add(transferListener);
        this.defaultSource.addTransferListener(transferListener);
        DataSource source = this.currentSource;
        if (source != this.defaultSource && source != null) {
            source.addTransferListener(transferListener);
        }
    }

    @Override
    public void close() {
        DataSource source = this.currentSource;
        if (source != null) {
            try {
                source.close();
            } finally {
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
    public long open(b2.e_2 dataSpec) {
        y1.s_2.f(this.currentSource == null);
        String scheme = dataSpec.a.getScheme();
        Uri uri = dataSpec.a;
        if (uri.toString().startsWith("//")) {
            this.currentSource = this.defaultSource;
        } else if (c0_2.R(uri)) {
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
    public int read(byte[] buffer, int offset, int length) {
        return this.currentSource.read(buffer, offset, length);
    }
}
