// Stands in for media3's HLS module (androidx.media3:media3-exoplayer-hls, which Maven Central does
// not serve at the version of the other media3 modules): the manifest that an HLS timeline window
// holds, a multivariant playlist and the media playlist that is playing.
package androidx.media3.exoplayer.hls;

import androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist;
import androidx.media3.exoplayer.hls.playlist.HlsMultivariantPlaylist;

public final class HlsManifest {

  public final HlsMultivariantPlaylist multivariantPlaylist;

  public final HlsMediaPlaylist mediaPlaylist;

  public HlsManifest(HlsMultivariantPlaylist multivariantPlaylist, HlsMediaPlaylist mediaPlaylist) {
    this.multivariantPlaylist = multivariantPlaylist;
    this.mediaPlaylist = mediaPlaylist;
  }
}
