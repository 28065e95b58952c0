package com.bitmovin.player.core.di2;

/**
 * Stateless provider of androidx.media3.extractor.text.webvtt.WebvttParser, shared through InstanceHolder.
 */
public final class ApiFactory implements javax.inject.Provider<androidx.media3.extractor.text.webvtt.WebvttParser> {

    public static final class InstanceHolder {
        private static final ApiFactory INSTANCE = new ApiFactory();

        public static ApiFactory getInstance() {
            return INSTANCE;
        }
    }

    public static ApiFactory create() {
        return InstanceHolder.getInstance();
    }

    public static androidx.media3.extractor.text.webvtt.WebvttParser provideApi() {
        // The value comes from HttpClientFactory and is checked with checkNotNullFromProvides before it is
        // returned.
        androidx.media3.extractor.text.webvtt.WebvttParser api = HttpClientFactory.HttpClientFactoryCompanion.createHttpClient();
        dagger.internal.Preconditions.checkNotNullFromProvides(api);
        return api;
    }

    @Override // javax.inject.Provider
    public androidx.media3.extractor.text.webvtt.WebvttParser get() {
        return provideApi();
    }
}
