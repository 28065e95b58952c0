/*
 * Creates WebVttThumbnailDecoder objects by resolving a media3 WebvttParser provider on each get()
 * call and passing the parser to the decoder constructor. The provider-taking create builds this
 * factory, and the parser-taking create builds the decoder.
 */
package com.bitmovin.player.core.servicefactory;

/**
 * Wraps the single androidx.media3.extractor.text.webvtt.WebvttParser dependency into a new WebVttThumbnailDecoder on every get().
 */
public final class ServiceFactory implements dagger.internal.Factory<WebVttThumbnailDecoder> {
    private final javax.inject.Provider<androidx.media3.extractor.text.webvtt.WebvttParser> webvttParserProvider;

    public ServiceFactory(javax.inject.Provider<androidx.media3.extractor.text.webvtt.WebvttParser> webvttParserProvider) {
        this.webvttParserProvider = webvttParserProvider;
    }

    @Override
    public WebVttThumbnailDecoder get() {
        // Asks the provider for a parser on each call, so whether decoders share one parser
        // depends on how that provider is bound.
        return ServiceFactory.create(this.webvttParserProvider.get());
    }

    public static ServiceFactory create(javax.inject.Provider<androidx.media3.extractor.text.webvtt.WebvttParser> webvttParserProvider) {
        return new ServiceFactory(webvttParserProvider);
    }

    /**
     * The single place where the decoder is constructed, used both by get() and by direct callers.
     */
    public static WebVttThumbnailDecoder create(androidx.media3.extractor.text.webvtt.WebvttParser webvttParser) {
        return new WebVttThumbnailDecoder(webvttParser);
    }
}
