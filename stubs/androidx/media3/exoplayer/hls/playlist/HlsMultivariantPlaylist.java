// Stands in for media3's HLS module (not served at the version of the other media3 modules): a
// multivariant (master) playlist; its variants are the URIs that follow its #EXT-X-STREAM-INF tags.
package androidx.media3.exoplayer.hls.playlist;

import android.net.Uri;

import java.util.Collections;
import java.util.List;

public final class HlsMultivariantPlaylist extends HlsPlaylist {

  public final List<Uri> mediaPlaylistUrls;

  public HlsMultivariantPlaylist(String baseUri, List<String> tags, List<Uri> mediaPlaylistUrls,
      boolean hasIndependentSegments) {
    super(baseUri, tags, hasIndependentSegments);
    this.mediaPlaylistUrls = Collections.unmodifiableList(mediaPlaylistUrls);
  }
}
