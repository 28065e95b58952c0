// Stands in for media3's HLS module (androidx.media3:media3-exoplayer-hls, which Maven Central does
// not serve at the version of the other media3 modules): the default extractor factory, which keeps
// the payload reader flags and the CEA-608 setting it is made with.
package androidx.media3.exoplayer.hls;

public class DefaultHlsExtractorFactory implements HlsExtractorFactory {

  private final int payloadReaderFactoryFlags;
  private final boolean exposeCea608WhenMissingDeclarations;

  public DefaultHlsExtractorFactory(int payloadReaderFactoryFlags, boolean exposeCea608WhenMissingDeclarations) {
    this.payloadReaderFactoryFlags = payloadReaderFactoryFlags;
    this.exposeCea608WhenMissingDeclarations = exposeCea608WhenMissingDeclarations;
  }
}
