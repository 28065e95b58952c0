/*
 * Builds a DefaultAdComponentFactory for dependency injection by holding seven javax.inject
 * providers and resolving them only when get() runs. The provider-taking static create wraps
 * providers into this factory. The instance-taking create is the only place that calls the
 * DefaultAdComponentFactory constructor, so get() and direct callers share one construction path.
 * Each get() call asks every provider once, in constructor-parameter order, and returns a new
 * DefaultAdComponentFactory. Whether the dependencies inside are shared between calls depends on
 * how each provider is bound, not on this class.
 */
package com.bitmovin.player.core.ads3;

import android.os.Handler;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.events.PlayerEventEmitter;
import com.bitmovin.player.core.playback.PlaybackService;
import com.bitmovin.player.core.state.PlayerStore;
import com.bitmovin.player.core.time.LiveTimeSource;

public final class PlaybackControllerFactory implements dagger.internal.Factory<DefaultAdComponentFactory> {
    /**
     * Providers are kept unresolved, so no dependency is created or looked up until get() is
     * called.
     */
    private final javax.inject.Provider<PlayerEventEmitter> playerEventEmitterProvider;
    private final javax.inject.Provider<LiveTimeSource> liveTimeSourceProvider;
    private final javax.inject.Provider<PlayerStore> playerStoreProvider;
    private final javax.inject.Provider<ScopeProvider> scopeProvider;
    private final javax.inject.Provider<PlaybackService> playbackServiceProvider;
    private final javax.inject.Provider<Handler> handlerProvider;
    private final javax.inject.Provider<PlayerConfig> playerConfigProvider;

    public PlaybackControllerFactory(
        javax.inject.Provider<PlayerEventEmitter> playerEventEmitterProvider,
        javax.inject.Provider<LiveTimeSource> liveTimeSourceProvider,
        javax.inject.Provider<PlayerStore> playerStoreProvider,
        javax.inject.Provider<ScopeProvider> scopeProvider,
        javax.inject.Provider<PlaybackService> playbackServiceProvider,
        javax.inject.Provider<Handler> handlerProvider,
        javax.inject.Provider<PlayerConfig> playerConfigProvider
    ) {
        this.playerEventEmitterProvider = playerEventEmitterProvider;
        this.liveTimeSourceProvider = liveTimeSourceProvider;
        this.playerStoreProvider = playerStoreProvider;
        this.scopeProvider = scopeProvider;
        this.playbackServiceProvider = playbackServiceProvider;
        this.handlerProvider = handlerProvider;
        this.playerConfigProvider = playerConfigProvider;
    }

    @Override
    public DefaultAdComponentFactory get() {
        // Each provider is resolved afresh on every call, so two get() calls yield two distinct
        // DefaultAdComponentFactory objects. The argument order must match the instance overload's
        // parameter order exactly.
        return PlaybackControllerFactory.create(this.playerEventEmitterProvider.get(), this.liveTimeSourceProvider.get(), this.playerStoreProvider.get(), this.scopeProvider.get(), this.playbackServiceProvider.get(), this.handlerProvider.get(), this.playerConfigProvider.get());
    }

    public static PlaybackControllerFactory create(
        javax.inject.Provider<PlayerEventEmitter> playerEventEmitterProvider,
        javax.inject.Provider<LiveTimeSource> liveTimeSourceProvider,
        javax.inject.Provider<PlayerStore> playerStoreProvider,
        javax.inject.Provider<ScopeProvider> scopeProvider,
        javax.inject.Provider<PlaybackService> playbackServiceProvider,
        javax.inject.Provider<Handler> handlerProvider,
        javax.inject.Provider<PlayerConfig> playerConfigProvider
    ) {
        // Only stores the providers. Nothing is resolved here, so this is cheap to call during
        // graph setup.
        return new PlaybackControllerFactory(playerEventEmitterProvider, liveTimeSourceProvider, playerStoreProvider, scopeProvider, playbackServiceProvider, handlerProvider, playerConfigProvider);
    }

    /**
     * Overload taking resolved instances; it differs from the playerEventEmitterProvider overload only by parameter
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
        // Arguments are passed straight through in the same order. Any change to the
        // DefaultAdComponentFactory constructor signature must be mirrored here and in get().
        return new DefaultAdComponentFactory(playerEventEmitter, liveTimeSource, playerStore, scopeProvider, playbackService, handler, playerConfig);
    }
}
