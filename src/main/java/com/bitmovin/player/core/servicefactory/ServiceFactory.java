package com.bitmovin.player.core.servicefactory;

/**
 * Wraps the single h4.g_2 dependency into a new WebVttThumbnailDecoder on every get().
 */
public final class ServiceFactory implements dagger.internal.Factory<WebVttThumbnailDecoder> {
    private final javax.inject.Provider<h4.g_2> dependencySource;

    public ServiceFactory(javax.inject.Provider<h4.g_2> dependencySource) {
        this.dependencySource = dependencySource;
    }

    @Override
    public WebVttThumbnailDecoder get() {
        return ServiceFactory.create(this.dependencySource.get());
    }

    public static ServiceFactory create(javax.inject.Provider<h4.g_2> provider) {
        return new ServiceFactory(provider);
    }

    /**
     * Direct construction path, bypassing providers.
     */
    public static WebVttThumbnailDecoder create(h4.g_2 httpClient) {
        return new WebVttThumbnailDecoder(httpClient);
    }
}
