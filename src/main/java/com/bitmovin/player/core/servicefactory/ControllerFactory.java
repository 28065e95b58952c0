package com.bitmovin.player.core.servicefactory;

import com.bitmovin.player.core.thumbnail.ThumbnailManifestLoader;
import com.bitmovin.player.core.errors.SourceEventReporter;

/**
 * Produces a new WebVttThumbnailTrackParser per get(); the field names do not match the types they
 * provide, so go by the generic types.
 */
public final class ControllerFactory implements to.Factory<WebVttThumbnailTrackParser> {
    private final pq.Provider<ThumbnailManifestLoader> playerSource;
    private final pq.Provider<ThumbnailController> controllerSource;
    private final pq.Provider<SourceEventReporter> configSource;

    public ControllerFactory(
            pq.Provider<ThumbnailManifestLoader> playerSource,
            pq.Provider<ThumbnailController> controllerSource,
            pq.Provider<SourceEventReporter> configSource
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
            pq.Provider<ThumbnailManifestLoader> provider,
            pq.Provider<ThumbnailController> provider2,
            pq.Provider<SourceEventReporter> provider3
    ) {
        return new ControllerFactory(provider, provider2, provider3);
    }

    /**
     * Overload for callers holding the resolved instances.
     */
    public static WebVttThumbnailTrackParser create(
            ThumbnailManifestLoader thumbnailManifestLoader,
            ThumbnailController thumbnailController,
            SourceEventReporter sourceEventReporter
    ) {
        return new WebVttThumbnailTrackParser(thumbnailManifestLoader, thumbnailController, sourceEventReporter);
    }
}
