/*
 * Subclasses a media source to intercept load errors. Construction is left entirely to the
 * superclass, which receives all eight constructor arguments unchanged.
 */
package com.bitmovin.player.core.source;

import androidx.media3.exoplayer.upstream.Loader;
import com.bitmovin.player.core.errors.ConnectionErrors;

import java.io.IOException;

public class ResilientMediaSource extends androidx.media3.exoplayer.source.r_2 {

  public ResilientMediaSource(b2.e_2 chunkSourceFactory, androidx.media3.datasource.a_2.a_3 manifestLoaderErrorThrower, b2.k_2 drmSessionManager, androidx.media3.common.Format mediaItem, long elementDurationUs, androidx.media3.exoplayer.upstream.b_2 loadErrorHandlingPolicy, androidx.media3.exoplayer.source.j_2.a_2 eventDispatcher, boolean periodBufferDurationAwareClockEnabled) {
    super(chunkSourceFactory, manifestLoaderErrorThrower, drmSessionManager, mediaItem, elementDurationUs, loadErrorHandlingPolicy, eventDispatcher, periodBufferDurationAwareClockEnabled);
  }
  /**
   * Load errors caused by a connection problem are answered with {@code Loader.e};
   * all other errors are handled by the superclass.
   */
  @Override
  public Loader.b_2 onLoadError(androidx.media3.exoplayer.source.r_2.b_2 loadEventInfo,
      long elapsedRealtimeMs,
      long loadDurationMs,
      IOException error,
      int errorCount) {
    // On this branch errorCount and both timings are ignored, so a repeated connection failure
    // gets the same answer on the first attempt as on the tenth, and the superclass is never
    // consulted for it.
    if (ConnectionErrors.hasAnyCause(error)) {
      return Loader.e;
    } else {
      return super.onLoadError(
          loadEventInfo,
          elapsedRealtimeMs,
          loadDurationMs,
          error,
          errorCount
      );
    }
  }
}
