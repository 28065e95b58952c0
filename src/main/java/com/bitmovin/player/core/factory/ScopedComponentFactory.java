/*
 * Creates one ActivePeriodProcessor per get() call from a source id, a ScopeProvider, a
 * SourceProvider, a PlayerStore2, a SourceEventEmitterInterface and a PlayerEngine. The factory
 * holds only providers, and the processor receives the values they return at call time. Callers
 * can bypass the factory with the static create that takes resolved values. The provider-taking
 * create only returns a new factory around the six providers.
 */
package com.bitmovin.player.core.factory;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.events.SourceEventEmitterInterface;
import com.bitmovin.player.core.exoplayer.PlayerEngine;
import com.bitmovin.player.core.playback.SourceProvider;
import com.bitmovin.player.core.state.PlayerStore2;

public final class ScopedComponentFactory implements javax.inject.Provider {
    private final javax.inject.Provider<String> idProvider;
    /**
     * Supplies the ScopeProvider passed second, right after the source id.
     */
    private final javax.inject.Provider<ScopeProvider> scopeProvider;
    private final javax.inject.Provider<SourceProvider> sourceProviderProvider;
    private final javax.inject.Provider<PlayerStore2> playerStore2Provider;
    /**
     * Supplies the SourceEventEmitterInterface.
     */
    private final javax.inject.Provider<SourceEventEmitterInterface> sourceEventEmitterInterfaceProvider;
    private final javax.inject.Provider<PlayerEngine> playerEngineProvider;

    public ScopedComponentFactory(javax.inject.Provider<String> idProvider, javax.inject.Provider<ScopeProvider> scopeProvider, javax.inject.Provider<SourceProvider> sourceProviderProvider, javax.inject.Provider<PlayerStore2> playerStore2Provider, javax.inject.Provider<SourceEventEmitterInterface> sourceEventEmitterInterfaceProvider, javax.inject.Provider<PlayerEngine> playerEngineProvider) {
        this.idProvider = idProvider;
        this.scopeProvider = scopeProvider;
        this.sourceProviderProvider = sourceProviderProvider;
        this.playerStore2Provider = playerStore2Provider;
        this.sourceEventEmitterInterfaceProvider = sourceEventEmitterInterfaceProvider;
        this.playerEngineProvider = playerEngineProvider;
    }

    @Override // javax.inject.Provider
    public ActivePeriodProcessor get() {
        // One value is pulled from each of the six providers per call, in field order. Nothing is
        // cached here, so two get() calls yield two processors.
        return create(this.idProvider.get(), this.scopeProvider.get(), this.sourceProviderProvider.get(), this.playerStore2Provider.get(), this.sourceEventEmitterInterfaceProvider.get(), this.playerEngineProvider.get());
    }

    public static ScopedComponentFactory create(javax.inject.Provider<String> idProvider, javax.inject.Provider<ScopeProvider> scopeProvider, javax.inject.Provider<SourceProvider> sourceProviderProvider, javax.inject.Provider<PlayerStore2> playerStore2Provider, javax.inject.Provider<SourceEventEmitterInterface> sourceEventEmitterInterfaceProvider, javax.inject.Provider<PlayerEngine> playerEngineProvider) {
        return new ScopedComponentFactory(idProvider, scopeProvider, sourceProviderProvider, playerStore2Provider, sourceEventEmitterInterfaceProvider, playerEngineProvider);
    }

    /**
     * Parameter order is id, scope, source provider, store, event emitter, engine, the same order
     * get() uses.
     */
    public static ActivePeriodProcessor create(String sourceId, ScopeProvider scopeProvider, SourceProvider sourceProvider, PlayerStore2 playerStore2, SourceEventEmitterInterface sourceEventEmitterInterface, PlayerEngine playerEngine) {
        return new ActivePeriodProcessor(sourceId, scopeProvider, sourceProvider, playerStore2, sourceEventEmitterInterface, playerEngine);
    }
}
