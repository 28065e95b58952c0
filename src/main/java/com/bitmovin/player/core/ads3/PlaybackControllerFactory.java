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
public final class PlaybackControllerFactory implements to.Factory<DefaultAdComponentFactory> {
    private final pq.Provider<PlayerEventEmitter> playerSource;
    private final pq.Provider<LiveTimeSource> streamSource;
    private final pq.Provider<PlayerStore> qualitySource;
    private final pq.Provider<ScopeProvider> scopeProvider;
    private final pq.Provider<PlaybackService> loaderSource;
    private final pq.Provider<Handler> handlerSource;
    private final pq.Provider<PlayerConfig> configSource;

    public PlaybackControllerFactory(
        pq.Provider<PlayerEventEmitter> playerSource,
        pq.Provider<LiveTimeSource> streamSource,
        pq.Provider<PlayerStore> qualitySource,
        pq.Provider<ScopeProvider> scopeProvider,
        pq.Provider<PlaybackService> loaderSource,
        pq.Provider<Handler> handlerSource,
        pq.Provider<PlayerConfig> configSource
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
        pq.Provider<PlayerEventEmitter> provider,
        pq.Provider<LiveTimeSource> provider2,
        pq.Provider<PlayerStore> provider3,
        pq.Provider<ScopeProvider> provider4,
        pq.Provider<PlaybackService> provider5,
        pq.Provider<Handler> provider6,
        pq.Provider<PlayerConfig> provider7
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
