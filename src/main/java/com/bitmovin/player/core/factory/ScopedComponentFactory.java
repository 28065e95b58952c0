package com.bitmovin.player.core.factory;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.events.SourceEventEmitterInterface;
import com.bitmovin.player.core.exoplayer.PlayerEngine;
import com.bitmovin.player.core.playback.SourceProvider;
import com.bitmovin.player.core.state.PlayerStore2;

/**
 * Builds a new ActivePeriodProcessor per get(); the String id comes first and identifies the
 * owning source.
 */
public final class ScopedComponentFactory implements javax.inject.Provider {
    private final javax.inject.Provider<String> idProvider;
    private final javax.inject.Provider<ScopeProvider> scopeProvider;
    private final javax.inject.Provider<SourceProvider> playerProvider;
    private final javax.inject.Provider<PlayerStore2> configProvider;
    /**
     * Supplies the SourceEventEmitterInterface, not state, despite the field name.
     */
    private final javax.inject.Provider<SourceEventEmitterInterface> stateProvider;
    /**
     * Supplies the PlayerEngine passed last to the processor.
     */
    private final javax.inject.Provider<PlayerEngine> eventBusProvider;

    public ScopedComponentFactory(javax.inject.Provider<String> idProvider, javax.inject.Provider<ScopeProvider> scopeProvider, javax.inject.Provider<SourceProvider> playerProvider, javax.inject.Provider<PlayerStore2> configProvider, javax.inject.Provider<SourceEventEmitterInterface> stateProvider, javax.inject.Provider<PlayerEngine> eventBusProvider) {
        this.idProvider = idProvider;
        this.scopeProvider = scopeProvider;
        this.playerProvider = playerProvider;
        this.configProvider = configProvider;
        this.stateProvider = stateProvider;
        this.eventBusProvider = eventBusProvider;
    }

    @Override // javax.inject.Provider
    public ActivePeriodProcessor get() {
        // All six providers are queried on every call, so each processor gets freshly resolved
        // dependencies in constructor order.
        return create(this.idProvider.get(), this.scopeProvider.get(), this.playerProvider.get(), this.configProvider.get(), this.stateProvider.get(), this.eventBusProvider.get());
    }

    public static ScopedComponentFactory create(javax.inject.Provider<String> idProvider, javax.inject.Provider<ScopeProvider> scopeProvider, javax.inject.Provider<SourceProvider> playerProvider, javax.inject.Provider<PlayerStore2> configProvider, javax.inject.Provider<SourceEventEmitterInterface> stateProvider, javax.inject.Provider<PlayerEngine> eventBusProvider) {
        return new ScopedComponentFactory(idProvider, scopeProvider, playerProvider, configProvider, stateProvider, eventBusProvider);
    }

    /**
     * The first argument is the id string from idProvider; keep it first since it shares no type
     * with the others.
     */
    public static ActivePeriodProcessor create(String str, ScopeProvider scopeProvider, SourceProvider sourceProvider, PlayerStore2 playerStore2, SourceEventEmitterInterface sourceEventEmitterInterface, PlayerEngine playerEngine) {
        return new ActivePeriodProcessor(str, scopeProvider, sourceProvider, playerStore2, sourceEventEmitterInterface, playerEngine);
    }
}
