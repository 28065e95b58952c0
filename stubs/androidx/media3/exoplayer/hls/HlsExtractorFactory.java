// Stands in for media3's HLS module (androidx.media3:media3-exoplayer-hls, which Maven Central does
// not serve at the version of the other media3 modules): the factory of the extractors that
// read HLS segments. Only the type that the player library configures its HLS source with.
package androidx.media3.exoplayer.hls;

public interface HlsExtractorFactory {}
