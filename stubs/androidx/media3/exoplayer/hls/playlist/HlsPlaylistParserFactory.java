// Stands in for media3's HLS module (androidx.media3:media3-exoplayer-hls, which Maven Central does
// not serve at the version of the other media3 modules): the factory of the parsers of HLS playlists
// that a playlist tracker is made with.
package androidx.media3.exoplayer.hls.playlist;

public interface HlsPlaylistParserFactory {}
