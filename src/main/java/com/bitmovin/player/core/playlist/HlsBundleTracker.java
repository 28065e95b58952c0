/*
 * Subclasses the a_2 playlist tracker so that connection errors, as judged by
 * ConnectionErrors.hasAnyCause, end with Loader.e both at the tracker level and inside each
 * per-Uri PlaylistBundle. createBundles is overridden to build PlaylistBundle instances, which
 * carry the same error override. Errors that are not connection errors fall through to the
 * superclass.
 */
package com.bitmovin.player.core.playlist;

import android.net.Uri;

import androidx.media3.exoplayer.upstream.Loader;

import com.bitmovin.player.core.errors.ConnectionErrors;

import java.io.IOException;
import java.util.List;

import l2.h_2;

import n2.d_2;
import n2.e_2;

public class HlsBundleTracker extends androidx.media3.exoplayer.hls.playlist.a_2 {

    /**
     * A second h_2 instance, kept apart from the factory handed to super and used only when
     * bundles are created.
     */
    private final h_2 errorHandler;

    public HlsBundleTracker(h_2 dataSourceFactory,
                            h_2 errorHandler,
                            androidx.media3.exoplayer.upstream.b_2 loadErrorPolicy,
                            e_2 playlistParser) {
        super(dataSourceFactory, loadErrorPolicy, playlistParser);
        this.errorHandler = errorHandler;
    }

    @Override
    public void createBundles(List<Uri> uris) {
        for (int i = 0, size = uris.size(); i < size; i++) {
            Uri uri = uris.get(i);
            // Each bundle receives errorHandler, not the dataSourceFactory given to the
            // constructor, as its factory. Bundles are stored in the inherited playlistBundles
            // under their Uri.
            PlaylistBundle bundle = new HlsBundleTracker.PlaylistBundle(uri, errorHandler);
            playlistBundles.put(uri, bundle);
        }
    }

    @Override
    // a_2
    public Loader.b_2 onLoadError(androidx.media3.exoplayer.upstream.c_2<d_2> loadable, long loadDurationMs,
            long loadDurationMs2, IOException error, int errorCount) {
        // Connection failures at the tracker level return Loader.e without consulting the
        // superclass, whatever the errorCount.
        if (ConnectionErrors.hasAnyCause(error)) {
            return Loader.e;
        } else {
            return super.onLoadError(loadable, loadDurationMs, loadDurationMs2, error, errorCount);
        }
    }

    public class PlaylistBundle extends androidx.media3.exoplayer.hls.playlist.a_2.b_2 {
        public PlaylistBundle(Uri playlistUrl, h_2 dataSourceFactory) {
            super(playlistUrl, dataSourceFactory);
        }

        @Override
        // a_2.b_2
        public Loader.b_2 onLoadError(
                androidx.media3.exoplayer.upstream.c_2<d_2> loadable, long loadDurationMs,
                long loadDurationMs2, IOException error, int errorCount) {
            // The same override as the tracker's onLoadError, applied to each bundle's own loads,
            // so a connection failure there is also answered with Loader.e.
            if (ConnectionErrors.hasAnyCause(error)) {
                return Loader.e;
            } else {
                return super.onLoadError(loadable, loadDurationMs, loadDurationMs2, error, errorCount);
            }
        }
    }
}
