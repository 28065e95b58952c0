package com.bitmovin.player.core.ads3;

import android.os.Handler;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.events.PlayerEventEmitter;
import com.bitmovin.player.core.playback.PlaybackService;
import com.bitmovin.player.core.state.PlayerStore;
import com.bitmovin.player.core.time.LiveTimeSource;

/**
 * Each get() resolves all seven providers and returns a new DefaultAdComponentFactory; nothing is
 * cached between calls.
 */
public final class PlaybackControllerFactory implements dagger.internal.Factory<DefaultAdComponentFactory> {
    private final javax.inject.Provider<PlayerEventEmitter> playerSource;
    private final javax.inject.Provider<LiveTimeSource> streamSource;
    private final javax.inject.Provider<PlayerStore> qualitySource;
    private final javax.inject.Provider<ScopeProvider> scopeProvider;
    private final javax.inject.Provider<PlaybackService> loaderSource;
    private final javax.inject.Provider<Handler> handlerSource;
    private final javax.inject.Provider<PlayerConfig> configSource;

    public PlaybackControllerFactory(
        javax.inject.Provider<PlayerEventEmitter> playerSource,
        javax.inject.Provider<LiveTimeSource> streamSource,
        javax.inject.Provider<PlayerStore> qualitySource,
        javax.inject.Provider<ScopeProvider> scopeProvider,
        javax.inject.Provider<PlaybackService> loaderSource,
        javax.inject.Provider<Handler> handlerSource,
        javax.inject.Provider<PlayerConfig> configSource
    ) {
        this.playerSource = playerSource;
        this.streamSource = streamSource;
        this.qualitySource = qualitySource;
        this.scopeProvider = scopeProvider;
        this.loaderSource = loaderSource;
        this.handlerSource = handlerSource;
        this.configSource = configSource;
    }

    @Override
    public DefaultAdComponentFactory get() {
        // The order here is fixed by the constructor of DefaultAdComponentFactory: emitter, live
        // time, store, scope, playback service, handler, config. Swapping two providers of
        // different types fails to compile, but the order must still follow the static create.
        return PlaybackControllerFactory.create(this.playerSource.get(), this.streamSource.get(), this.qualitySource.get(), this.scopeProvider.get(), this.loaderSource.get(), this.handlerSource.get(), this.configSource.get());
    }

    public static PlaybackControllerFactory create(
        javax.inject.Provider<PlayerEventEmitter> provider,
        javax.inject.Provider<LiveTimeSource> provider2,
        javax.inject.Provider<PlayerStore> provider3,
        javax.inject.Provider<ScopeProvider> provider4,
        javax.inject.Provider<PlaybackService> provider5,
        javax.inject.Provider<Handler> provider6,
        javax.inject.Provider<PlayerConfig> provider7
    ) {
        return new PlaybackControllerFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7);
    }

    /**
     * Overload taking resolved instances; it differs from the provider overload only by parameter
     * types, so both can be called create.
     */
    public static DefaultAdComponentFactory create(
        PlayerEventEmitter playerEventEmitter,
        LiveTimeSource liveTimeSource,
        PlayerStore playerStore,
        ScopeProvider scopeProvider,
        PlaybackService playbackService,
        Handler handler,
        PlayerConfig playerConfig
    ) {
        return new DefaultAdComponentFactory(playerEventEmitter, liveTimeSource, playerStore, scopeProvider, playbackService, handler, playerConfig);
    }
}
