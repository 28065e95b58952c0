package com.bitmovin.player.core.thumbnail2;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.thumbnail.ThumbnailManifestLoader;
import com.bitmovin.player.core.media.AttributesParser;
import com.bitmovin.player.core.errors.SourceEventReporter;

/**
 * Builds one ImageMediaPlaylistParser per get() call; the four providers are read only at that
 * moment, never in the constructor.
 */
public final class SessionScopeFactory implements dagger.internal.Factory<ImageMediaPlaylistParser> {
    private final javax.inject.Provider<ScopeProvider> scopeProvider;
    private final javax.inject.Provider<ThumbnailManifestLoader> sessionSource;
    private final javax.inject.Provider<SourceEventReporter> adaptationSource;
    private final javax.inject.Provider<AttributesParser> eventSource;

    public SessionScopeFactory(
            javax.inject.Provider<ScopeProvider> scopeProvider,
            javax.inject.Provider<ThumbnailManifestLoader> sessionSource,
            javax.inject.Provider<SourceEventReporter> adaptationSource,
            javax.inject.Provider<AttributesParser> eventSource
    ) {
        this.scopeProvider = scopeProvider;
        this.sessionSource = sessionSource;
        this.adaptationSource = adaptationSource;
        this.eventSource = eventSource;
    }

    @Override
    public ImageMediaPlaylistParser get() {
        // Argument order must match the static create below, which passes them straight to the
        // parser constructor in the same order.
        return SessionScopeFactory.create(this.scopeProvider.get(), this.sessionSource.get(), this.adaptationSource.get(), this.eventSource.get());
    }

    public static SessionScopeFactory create(
            javax.inject.Provider<ScopeProvider> scopeProvider,
            javax.inject.Provider<ThumbnailManifestLoader> provider,
            javax.inject.Provider<SourceEventReporter> provider2,
            javax.inject.Provider<AttributesParser> provider3
    ) {
        return new SessionScopeFactory(scopeProvider, provider, provider2, provider3);
    }

    /**
     * Static path used when the caller already holds the resolved dependencies instead of
     * providers.
     */
    public static ImageMediaPlaylistParser create(
            ScopeProvider scopeProvider,
            ThumbnailManifestLoader thumbnailManifestLoader,
            SourceEventReporter sourceEventReporter,
            AttributesParser attributesParser
    ) {
        return new ImageMediaPlaylistParser(scopeProvider, thumbnailManifestLoader, sourceEventReporter, attributesParser);
    }
}
