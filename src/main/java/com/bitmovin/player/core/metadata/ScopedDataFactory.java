package com.bitmovin.player.core.metadata;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.playback.SourceProvider;
import com.bitmovin.player.core.state.PlayerStore;

/**
 * Builds a DefaultMetadataService from five providers, all resolved on each get(). The field named
 * config holds the PlayerStore, helper holds the PlayerEventEmitter, context holds the
 * SourceProvider and store holds the PlayerEngine.
 */
public final class ScopedDataFactory implements javax.inject.Provider {
    private final javax.inject.Provider<ScopeProvider> scopeProvider;
    private final javax.inject.Provider<PlayerStore> config;
    private final javax.inject.Provider<com.bitmovin.player.core.events.PlayerEventEmitter> helper;
    private final javax.inject.Provider<SourceProvider> context;
    private final javax.inject.Provider<com.bitmovin.player.core.exoplayer.PlayerEngine> store;

    public ScopedDataFactory(javax.inject.Provider<ScopeProvider> scopeProvider, javax.inject.Provider<PlayerStore> config, javax.inject.Provider<com.bitmovin.player.core.events.PlayerEventEmitter> helper, javax.inject.Provider<SourceProvider> context, javax.inject.Provider<com.bitmovin.player.core.exoplayer.PlayerEngine> store) {
        this.scopeProvider = scopeProvider;
        this.config = config;
        this.helper = helper;
        this.context = context;
        this.store = store;
    }

    @Override // javax.inject.Provider
    public DefaultMetadataService get() {
        return create(this.scopeProvider.get(), this.config.get(), this.helper.get(), this.context.get(), this.store.get());
    }

    public static ScopedDataFactory create(javax.inject.Provider<ScopeProvider> scopeProvider, javax.inject.Provider<PlayerStore> config, javax.inject.Provider<com.bitmovin.player.core.events.PlayerEventEmitter> helper, javax.inject.Provider<SourceProvider> context, javax.inject.Provider<com.bitmovin.player.core.exoplayer.PlayerEngine> store) {
        return new ScopedDataFactory(scopeProvider, config, helper, context, store);
    }

    /**
     * Unlike the translator factories, this one takes PlayerStore rather than PlayerStore2 and a
     * PlayerEventEmitter rather than a source-level emitter, so it cannot be fed their
     * dependencies.
     */
    public static DefaultMetadataService create(ScopeProvider scopeProvider, PlayerStore playerStore, com.bitmovin.player.core.events.PlayerEventEmitter playerEventEmitter, SourceProvider sourceProvider, com.bitmovin.player.core.exoplayer.PlayerEngine playerEngine) {
        return new DefaultMetadataService(scopeProvider, playerStore, playerEventEmitter, sourceProvider, playerEngine);
    }
}
