/*
 * Creates WebVttThumbnailTrackParser objects for dependency injection from three providers: a
 * thumbnail manifest loader, a thumbnail decoder and a source event reporter. get() resolves all
 * three providers on each call and hands them to the instance-taking create, which is the single
 * constructor call site. The provider-taking create only builds this factory.
 */
package com.bitmovin.player.core.servicefactory;

import com.bitmovin.player.core.thumbnail.ThumbnailManifestLoader;
import com.bitmovin.player.core.errors.SourceEventReporter;

/**
 * Produces a new WebVttThumbnailTrackParser per get().
 */
public final class ControllerFactory implements dagger.internal.Factory<WebVttThumbnailTrackParser> {
    /**
     * Held unresolved until get(), so building this factory has no side effects on the loader,
     * decoder or reporter.
     */
    private final javax.inject.Provider<ThumbnailManifestLoader> thumbnailManifestLoaderProvider;
    private final javax.inject.Provider<ThumbnailDecoder> thumbnailDecoderProvider;
    private final javax.inject.Provider<SourceEventReporter> sourceEventReporterProvider;

    public ControllerFactory(
            javax.inject.Provider<ThumbnailManifestLoader> thumbnailManifestLoaderProvider,
            javax.inject.Provider<ThumbnailDecoder> thumbnailDecoderProvider,
            javax.inject.Provider<SourceEventReporter> sourceEventReporterProvider
    ) {
        this.thumbnailManifestLoaderProvider = thumbnailManifestLoaderProvider;
        this.thumbnailDecoderProvider = thumbnailDecoderProvider;
        this.sourceEventReporterProvider = sourceEventReporterProvider;
    }

    @Override
    public WebVttThumbnailTrackParser get() {
        // The provider order loader, decoder, reporter must line up with the instance create
        // overload's parameters.
        return ControllerFactory.create(this.thumbnailManifestLoaderProvider.get(), this.thumbnailDecoderProvider.get(), this.sourceEventReporterProvider.get());
    }

    public static ControllerFactory create(
            javax.inject.Provider<ThumbnailManifestLoader> thumbnailManifestLoaderProvider,
            javax.inject.Provider<ThumbnailDecoder> thumbnailDecoderProvider,
            javax.inject.Provider<SourceEventReporter> sourceEventReporterProvider
    ) {
        // Only wraps the three providers. Resolution is deferred to get().
        return new ControllerFactory(thumbnailManifestLoaderProvider, thumbnailDecoderProvider, sourceEventReporterProvider);
    }

    public static WebVttThumbnailTrackParser create(
            ThumbnailManifestLoader thumbnailManifestLoader,
            ThumbnailDecoder thumbnailController,
            SourceEventReporter sourceEventReporter
    ) {
        // The ThumbnailDecoder arrives under the parameter name thumbnailController and is passed
        // as the parser's second constructor argument.
        return new WebVttThumbnailTrackParser(thumbnailManifestLoader, thumbnailController, sourceEventReporter);
    }
}
