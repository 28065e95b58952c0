// Stands in for media3's HLS module (not served at the version of the other media3 modules): what
// every HLS playlist has, its base URI and its tag lines.
package androidx.media3.exoplayer.hls.playlist;

import java.util.Collections;
import java.util.List;

public abstract class HlsPlaylist {

  public final String baseUri;

  /** The playlist's tag lines (those that start with "#EXT"), in order. */
  public final List<String> tags;

  public final boolean hasIndependentSegments;

  protected HlsPlaylist(String baseUri, List<String> tags, boolean hasIndependentSegments) {
    this.baseUri = baseUri;
    this.tags = Collections.unmodifiableList(tags);
    this.hasIndependentSegments = hasIndependentSegments;
  }
}
