/*
 * Creates ImageMediaPlaylistParser objects for dependency injection from four providers: a
 * coroutine scope provider, a thumbnail manifest loader, a source event reporter and an attributes
 * parser. get() resolves each provider once per call, in declaration order, and forwards the
 * results to the instance-taking create, which is the only place the parser is constructed. The
 * provider-taking create merely stores providers in a new factory. No state is shared between
 * get() calls except what the providers themselves return.
 */
package com.bitmovin.player.core.thumbnail2;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.thumbnail.ThumbnailManifestLoader;
import com.bitmovin.player.core.media.AttributesParser;
import com.bitmovin.player.core.errors.SourceEventReporter;

public final class SessionScopeFactory implements dagger.internal.Factory<ImageMediaPlaylistParser> {
    private final javax.inject.Provider<ScopeProvider> scopeProvider;
    private final javax.inject.Provider<ThumbnailManifestLoader> thumbnailManifestLoaderProvider;
    private final javax.inject.Provider<SourceEventReporter> sourceEventReporterProvider;
    /**
     * Every field is final and set once in the constructor, so a factory instance always resolves
     * against the same four providers.
     */
    private final javax.inject.Provider<AttributesParser> attributesParserProvider;

    public SessionScopeFactory(
            javax.inject.Provider<ScopeProvider> scopeProvider,
            javax.inject.Provider<ThumbnailManifestLoader> thumbnailManifestLoaderProvider,
            javax.inject.Provider<SourceEventReporter> sourceEventReporterProvider,
            javax.inject.Provider<AttributesParser> attributesParserProvider
    ) {
        this.scopeProvider = scopeProvider;
        this.thumbnailManifestLoaderProvider = thumbnailManifestLoaderProvider;
        this.sourceEventReporterProvider = sourceEventReporterProvider;
        this.attributesParserProvider = attributesParserProvider;
    }

    @Override
    public ImageMediaPlaylistParser get() {
        // The argument order scope, loader, reporter, parser must match both the instance create
        // overload and the ImageMediaPlaylistParser constructor. A reorder of two parameters with
        // different types would fail to compile, but the order is still part of the contract.
        return SessionScopeFactory.create(this.scopeProvider.get(), this.thumbnailManifestLoaderProvider.get(), this.sourceEventReporterProvider.get(), this.attributesParserProvider.get());
    }

    public static SessionScopeFactory create(
            javax.inject.Provider<ScopeProvider> scopeProvider,
            javax.inject.Provider<ThumbnailManifestLoader> thumbnailManifestLoaderProvider,
            javax.inject.Provider<SourceEventReporter> sourceEventReporterProvider,
            javax.inject.Provider<AttributesParser> attributesParserProvider
    ) {
        // Performs no resolution, so calling this during graph wiring cannot trigger construction
        // of the loader or the scope.
        return new SessionScopeFactory(scopeProvider, thumbnailManifestLoaderProvider, sourceEventReporterProvider, attributesParserProvider);
    }

    public static ImageMediaPlaylistParser create(
            ScopeProvider scopeProvider,
            ThumbnailManifestLoader thumbnailManifestLoader,
            SourceEventReporter sourceEventReporter,
            AttributesParser attributesParser
    ) {
        // The four resolved dependencies are passed through unchanged and in the same order.
        return new ImageMediaPlaylistParser(scopeProvider, thumbnailManifestLoader, sourceEventReporter, attributesParser);
    }
}
