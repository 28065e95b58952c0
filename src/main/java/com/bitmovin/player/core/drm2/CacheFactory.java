package com.bitmovin.player.core.drm2;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.events.SourceEventEmitterInterface;
import com.bitmovin.player.core.exoplayer.PlayerEngine;
import com.bitmovin.player.core.state.PlayerStore2;

/**
 * Builds a new DefaultDrmService each time get() is called; no instance is cached here despite the
 * class name.
 */
public final class CacheFactory implements javax.inject.Provider {
    private final javax.inject.Provider<String> cacheKeyProvider;
    private final javax.inject.Provider<ScopeProvider> scopeProvider;
    /**
     * Field names do not match the types they hold; go by the generic type when wiring, since
     * get() passes them positionally.
     */
    private final javax.inject.Provider<PlayerStore2> eventBusProvider;
    private final javax.inject.Provider<SourceEventEmitterInterface> configProvider;
    private final javax.inject.Provider<PlayerEngine> settingsProvider;

    public CacheFactory(
            javax.inject.Provider<String> cacheKeyProvider,
            javax.inject.Provider<ScopeProvider> scopeProvider, 
            javax.inject.Provider<PlayerStore2> eventBusProvider, 
            javax.inject.Provider<SourceEventEmitterInterface> configProvider, 
            javax.inject.Provider<PlayerEngine> settingsProvider) {
        this.cacheKeyProvider = cacheKeyProvider;
        this.scopeProvider = scopeProvider;
        this.eventBusProvider = eventBusProvider;
        this.configProvider = configProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public DefaultDrmService get() {
        // Each provider is resolved on every call, in the constructor's parameter order of
        // DefaultDrmService; reordering the arguments would mismatch types.
        return CacheFactory.createCache(
                cacheKeyProvider.get(),
                scopeProvider.get(),
                eventBusProvider.get(),
                configProvider.get(),
                settingsProvider.get());
    }

    public static CacheFactory create(javax.inject.Provider<String> cacheKeyProvider, javax.inject.Provider<ScopeProvider> scopeProvider, javax.inject.Provider<PlayerStore2> eventBusProvider, javax.inject.Provider<SourceEventEmitterInterface> configProvider, javax.inject.Provider<PlayerEngine> settingsProvider) {
        return new CacheFactory(cacheKeyProvider, scopeProvider, eventBusProvider, configProvider, settingsProvider);
    }

    /**
     * Static so the same construction can be used without a provider-backed factory instance.
     */
    public static DefaultDrmService createCache(String key, ScopeProvider scopeProv, PlayerStore2 store2, SourceEventEmitterInterface sourceEmitter, PlayerEngine engine) {
        return new DefaultDrmService(key, scopeProv, store2, sourceEmitter, engine);
    }
}
