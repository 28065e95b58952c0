package com.bitmovin.player.core.cast;

import com.bitmovin.player.core.events.PlayerEventEmitter;
import com.bitmovin.player.core.factories.PlaylistTransitionListener;

/**
 * Builds a new CastSourceTracker on each get(); it holds no instance itself, so any sharing
 * depends on how the graph scopes this binding.
 */
public final class StateManagerFactory implements dagger.internal.Factory<CastSourceTracker> {
    private final javax.inject.Provider<PlayerEventEmitter> contextProvider;
    private final javax.inject.Provider<PlaylistTransitionListener> bridgeProvider;

    public StateManagerFactory(javax.inject.Provider<PlayerEventEmitter> contextProvider, javax.inject.Provider<PlaylistTransitionListener> bridgeProvider) {
        this.contextProvider = contextProvider;
        this.bridgeProvider = bridgeProvider;
    }

    @Override // javax.inject.Provider
    public CastSourceTracker get() {
        // Both dependencies are resolved at this call, not at construction, so the providers may
        // still be unready when the factory is built.
        return provide(this.contextProvider.get(), this.bridgeProvider.get());
    }

    public static StateManagerFactory create(javax.inject.Provider<PlayerEventEmitter> contextProvider, javax.inject.Provider<PlaylistTransitionListener> bridgeProvider) {
        return new StateManagerFactory(contextProvider, bridgeProvider);
    }

    /**
     * Static entry lets the graph construct the tracker directly without a factory instance;
     * argument order must match the CastSourceTracker constructor.
     */
    public static CastSourceTracker provide(PlayerEventEmitter context, PlaylistTransitionListener bridge) {
        return new CastSourceTracker(context, bridge);
    }
}
