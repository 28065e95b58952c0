/*
 * Extends p_2 so that load errors matching ConnectionErrors.hasAnyCause short-circuit to Loader.e,
 * while every other error goes through the inherited onLoadError. The constructor forwards its
 * thirteen arguments to super unchanged and adds no state.
 */
package com.bitmovin.player.core.hls;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.source.j_2;
import androidx.media3.exoplayer.upstream.Loader;

import com.bitmovin.player.core.errors.ConnectionErrors;

import java.io.IOException;
import java.util.Map;

import l2.p_2;

public class ErrorAwareLoader extends p_2 {

    public ErrorAwareLoader(
            String uid,
            int trackType,
            p_2.a_2 callback,
            l2.g_2 chunkSource,
            Map<String, androidx.media3.common.g_2> drmInitDataMap,
            z2.b_2 allocator,
            long positionUs,
            Format format,
            androidx.media3.exoplayer.drm.c_2 drmSessionManager,
            androidx.media3.exoplayer.drm.b_2.a_2 drmEventDispatcher,
            androidx.media3.exoplayer.upstream.b_2 loadErrorPolicy,
            j_2.a_2 eventDispatcher,
            int metadataType) {
        // Arguments go to super in the order they arrive; the subclass keeps no fields of its own.
        super(
                uid,
                trackType,
                callback,
                chunkSource,
                drmInitDataMap,
                allocator,
                positionUs,
                format,
                drmSessionManager,
                drmEventDispatcher,
                loadErrorPolicy,
                eventDispatcher,
                metadataType);
    }

    @Override // l2.p_2
    public Loader.b_2 onLoadError(w2.e_2 loadable,
                                  long loadDurationMs,
                                  long loadDurationMs2,
                                  IOException error,
                                  int errorCount) {

        // Connection-related causes are answered with Loader.e directly, so the inherited
        // onLoadError never sees them. errorCount and both duration arguments are ignored on this
        // path.
        if (ConnectionErrors.hasAnyCause(error)) {
            return Loader.e;
        } else {
            return super.onLoadError(loadable,
                    loadDurationMs,
                    loadDurationMs2,
                    error,
                    errorCount);
        }
    }
}
