/*
 * Assembles a DefaultThumbnailService from fifteen dependencies, including a source identifier
 * string, the source event emitter and reporter, the player engine, a thumbnail repository, WebVTT
 * and image playlist parsers, a DashThumbnailProvider and a URL selector. The factory keeps a
 * Provider for each dependency. get() resolves all fifteen and passes them to the static
 * fifteen-object create overload, which calls the service constructor. DashThumbnailProvider is
 * the type returned by DashThumbnailProviderFactory. Nothing is cached, so each get() builds a new
 * service.
 */
package com.bitmovin.player.core.thumbnail;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.dash.UrlSelector;
import com.bitmovin.player.core.errors.SourceEventReporter;
import com.bitmovin.player.core.events.SourceEventEmitterInterface;
import com.bitmovin.player.core.exoplayer.PlayerEngine;
import com.bitmovin.player.core.media.AttributesParser;
import com.bitmovin.player.core.media.ResolutionProvider;
import com.bitmovin.player.core.playback.SourceProvider;
import com.bitmovin.player.core.servicefactory.WebVttThumbnailTrackParser;
import com.bitmovin.player.core.state.PlayerStore2;
import com.bitmovin.player.core.thumbnail2.ImageMediaPlaylistParser;
import com.bitmovin.player.core.di.wiring.DashThumbnailProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SessionProvider implements Factory {

    /**
     * The fields are declared in a different order from the constructor parameters. Only the
     * parameter order, which get() and both create overloads share with the service constructor,
     * decides which value lands where.
     */
    private final Provider<DashThumbnailProvider> dashThumbnailProvider;

    private final Provider<AttributesParser> attributesParser;

    private final Provider<UrlSelector> urlSelector;

    /**
     * Read afresh on every get(), so each service receives whatever string the provider returns at
     * that moment.
     */
    private final Provider<String> sourceId;

    private final Provider<ScopeProvider> scopeProvider;

    private final Provider<PlayerStore2> playerStore2;

    private final Provider<SourceEventEmitterInterface> sourceEventEmitter;

    private final Provider<SourceProvider> sourceProvider;

    private final Provider<PlayerConfig> playerConfig;

    private final Provider<PlayerEngine> playerEngine;

    private final Provider<ResolutionProvider> resolutionProvider;

    private final Provider<SourceEventReporter> sourceEventReporter;

    private final Provider<ThumbnailRepository> thumbnailRepository;

    private final Provider<WebVttThumbnailTrackParser> webVttTrackParser;

    private final Provider<ImageMediaPlaylistParser> imageParser;

    /**
     * Stores the fifteen providers without calling them or checking them for null.
     */
    public SessionProvider(
            Provider<String> sourceId,
            Provider<ScopeProvider> scopeProvider,
            Provider<PlayerStore2> playerStore2,
            Provider<SourceEventEmitterInterface> sourceEventEmitter,
            Provider<SourceProvider> sourceProvider,
            Provider<PlayerConfig> playerConfig,
            Provider<PlayerEngine> playerEngine,
            Provider<ResolutionProvider> resolutionProvider,
            Provider<SourceEventReporter> sourceEventReporter,
            Provider<ThumbnailRepository> thumbnailRepository,
            Provider<WebVttThumbnailTrackParser> webVttTrackParser,
            Provider<ImageMediaPlaylistParser> imageParser,
            Provider<DashThumbnailProvider> dashThumbnailProvider,
            Provider<AttributesParser> attributesParser,
            Provider<UrlSelector> urlSelector
    ) {
        this.sourceId = sourceId;
        this.scopeProvider = scopeProvider;
        this.playerStore2 = playerStore2;
        this.sourceEventEmitter = sourceEventEmitter;
        this.sourceProvider = sourceProvider;
        this.playerConfig = playerConfig;
        this.playerEngine = playerEngine;
        this.resolutionProvider = resolutionProvider;
        this.sourceEventReporter = sourceEventReporter;
        this.thumbnailRepository = thumbnailRepository;
        this.webVttTrackParser = webVttTrackParser;
        this.imageParser = imageParser;
        this.dashThumbnailProvider = dashThumbnailProvider;
        this.attributesParser = attributesParser;
        this.urlSelector = urlSelector;
    }

    @Override
    public DefaultThumbnailService get() {
        // Java evaluates these arguments left to right, so sourceId is resolved first and
        // urlSelector last; if any provider throws, the later providers are not called and no
        // service is created.
        return create(
                sourceId.get(),
                scopeProvider.get(),
                playerStore2.get(),
                sourceEventEmitter.get(),
                sourceProvider.get(),
                playerConfig.get(),
                playerEngine.get(),
                resolutionProvider.get(),
                sourceEventReporter.get(),
                thumbnailRepository.get(),
                webVttTrackParser.get(),
                imageParser.get(),
                dashThumbnailProvider.get(),
                attributesParser.get(),
                urlSelector.get()
        );
    }

    /**
     * Builds the factory, not the service; each call returns a new SessionProvider that holds the
     * very providers passed in.
     */
    public static SessionProvider create(
            Provider<String> sourceId,
            Provider<ScopeProvider> scopeProvider,
            Provider<PlayerStore2> playerStore2,
            Provider<SourceEventEmitterInterface> sourceEventEmitter,
            Provider<SourceProvider> sourceProvider,
            Provider<PlayerConfig> playerConfig,
            Provider<PlayerEngine> playerEngine,
            Provider<ResolutionProvider> resolutionProvider,
            Provider<SourceEventReporter> sourceEventReporter,
            Provider<ThumbnailRepository> thumbnailRepository,
            Provider<WebVttThumbnailTrackParser> webVttTrackParser,
            Provider<ImageMediaPlaylistParser> imageParser,
            Provider<DashThumbnailProvider> dashThumbnailProvider,
            Provider<AttributesParser> attributesParser,
            Provider<UrlSelector> urlSelector
    ) {
        return new SessionProvider(
                sourceId,
                scopeProvider,
                playerStore2,
                sourceEventEmitter,
                sourceProvider,
                playerConfig,
                playerEngine,
                resolutionProvider,
                sourceEventReporter,
                thumbnailRepository,
                webVttTrackParser,
                imageParser,
                dashThumbnailProvider,
                attributesParser,
                urlSelector
        );
    }

    /**
     * Takes resolved objects and calls the service constructor directly. get() delegates here, and
     * callers that already hold the fifteen objects can use it without providers.
     */
    public static DefaultThumbnailService create(
            String sourceId,
            ScopeProvider scopeProvider,
            PlayerStore2 playerStore2,
            SourceEventEmitterInterface sourceEventEmitter,
            SourceProvider sourceProvider,
            PlayerConfig playerConfig,
            PlayerEngine playerEngine,
            ResolutionProvider resolutionProvider,
            SourceEventReporter sourceEventReporter,
            ThumbnailRepository thumbnailRepository,
            WebVttThumbnailTrackParser webVttTrackParser,
            ImageMediaPlaylistParser imageParser,
            DashThumbnailProvider dashThumbnailProvider,
            AttributesParser attributesParser,
            UrlSelector urlSelector
    ) {
        // To add or remove a dependency, change the field, both constructors, both create
        // overloads and get() together, and keep each position in the argument lists aligned with
        // the DefaultThumbnailService constructor.
        return new DefaultThumbnailService(
                sourceId,
                scopeProvider,
                playerStore2,
                sourceEventEmitter,
                sourceProvider,
                playerConfig,
                playerEngine,
                resolutionProvider,
                sourceEventReporter,
                thumbnailRepository,
                webVttTrackParser,
                imageParser,
                dashThumbnailProvider,
                attributesParser,
                urlSelector
        );
    }
}
