package com.bitmovin.player.core.servicefactory;

/**
 * Wraps the single androidx.media3.extractor.text.webvtt.WebvttParser dependency into a new WebVttThumbnailDecoder on every get().
 */
public final class ServiceFactory implements dagger.internal.Factory<WebVttThumbnailDecoder> {
    private final javax.inject.Provider<androidx.media3.extractor.text.webvtt.WebvttParser> dependencySource;

    public ServiceFactory(javax.inject.Provider<androidx.media3.extractor.text.webvtt.WebvttParser> dependencySource) {
        this.dependencySource = dependencySource;
    }

    @Override
    public WebVttThumbnailDecoder get() {
        return ServiceFactory.create(this.dependencySource.get());
    }

    public static ServiceFactory create(javax.inject.Provider<androidx.media3.extractor.text.webvtt.WebvttParser> provider) {
        return new ServiceFactory(provider);
    }

    /**
     * Direct construction path, bypassing providers.
     */
    public static WebVttThumbnailDecoder create(androidx.media3.extractor.text.webvtt.WebvttParser httpClient) {
        return new WebVttThumbnailDecoder(httpClient);
    }
}
