package com.bitmovin.player.core.servicefactory;

import com.bitmovin.player.core.thumbnail.ThumbnailManifestLoader;
import com.bitmovin.player.core.errors.SourceEventReporter;

/**
 * Produces a new WebVttThumbnailTrackParser per get(); the field names do not match the types they
 * provide, so go by the generic types.
 */
public final class ControllerFactory implements dagger.internal.Factory<WebVttThumbnailTrackParser> {
    private final javax.inject.Provider<ThumbnailManifestLoader> playerSource;
    private final javax.inject.Provider<ThumbnailDecoder> controllerSource;
    private final javax.inject.Provider<SourceEventReporter> configSource;

    public ControllerFactory(
            javax.inject.Provider<ThumbnailManifestLoader> playerSource,
            javax.inject.Provider<ThumbnailDecoder> controllerSource,
            javax.inject.Provider<SourceEventReporter> configSource
    ) {
        this.playerSource = playerSource;
        this.controllerSource = controllerSource;
        this.configSource = configSource;
    }

    @Override
    public WebVttThumbnailTrackParser get() {
        // Arguments go loader, controller, reporter, the same order the parser constructor takes.
        return ControllerFactory.create(this.playerSource.get(), this.controllerSource.get(), this.configSource.get());
    }

    public static ControllerFactory create(
            javax.inject.Provider<ThumbnailManifestLoader> provider,
            javax.inject.Provider<ThumbnailDecoder> provider2,
            javax.inject.Provider<SourceEventReporter> provider3
    ) {
        return new ControllerFactory(provider, provider2, provider3);
    }

    /**
     * Overload for callers holding the resolved instances.
     */
    public static WebVttThumbnailTrackParser create(
            ThumbnailManifestLoader thumbnailManifestLoader,
            ThumbnailDecoder thumbnailController,
            SourceEventReporter sourceEventReporter
    ) {
        return new WebVttThumbnailTrackParser(thumbnailManifestLoader, thumbnailController, sourceEventReporter);
    }
}
