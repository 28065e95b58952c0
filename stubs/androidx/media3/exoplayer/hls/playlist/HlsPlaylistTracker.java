// Stands in for media3's HLS module (androidx.media3:media3-exoplayer-hls, which Maven Central does
// not serve at the version of the other media3 modules): the tracker of an HLS source's playlists and
// the factory an HLS source makes it with.
package androidx.media3.exoplayer.hls.playlist;

import androidx.media3.exoplayer.hls.HlsDataSourceFactory;
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy;

public interface HlsPlaylistTracker {

  interface Factory {
    HlsPlaylistTracker createTracker(
        HlsDataSourceFactory dataSourceFactory,
        LoadErrorHandlingPolicy loadErrorHandlingPolicy,
        HlsPlaylistParserFactory playlistParserFactory);
  }
}
