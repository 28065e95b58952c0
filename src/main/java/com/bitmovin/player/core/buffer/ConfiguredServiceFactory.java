package com.bitmovin.player.core.buffer;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.state.PlayerStore2;

/**
 * Builds a BufferRangeUpdateService from seven providers resolved on every get(). Two of them,
 * name and dependency, share no type with the others; the rest differ only by type, so the
 * constructor order must match the service's parameter list exactly.
 */
public final class ConfiguredServiceFactory implements javax.inject.Provider {
    private final javax.inject.Provider<String> name;
    private final javax.inject.Provider<PlayerStore2> source;
    private final javax.inject.Provider<ScopeProvider> scopeProvider;
    private final javax.inject.Provider<ExoPlayerBufferInfoProvider> dependency;
    private final javax.inject.Provider<com.bitmovin.player.core.exoplayer.PlayerEngine> store;
    private final javax.inject.Provider<com.bitmovin.player.core.events.SourceEventEmitterInterface> state;
    private final javax.inject.Provider<com.bitmovin.player.core.media.ComponentFactory> queue;

    /**
     * The field names are not type hints: state holds the SourceEventEmitterInterface, store the
     * PlayerEngine and queue the ComponentFactory. Reordering parameters of the same generic
     * wrapper type javax.inject.Provider compiles silently only if the inner types also match.
     */
    public ConfiguredServiceFactory(javax.inject.Provider<String> name, javax.inject.Provider<PlayerStore2> source, javax.inject.Provider<ScopeProvider> scopeProvider, javax.inject.Provider<ExoPlayerBufferInfoProvider> dependency, javax.inject.Provider<com.bitmovin.player.core.exoplayer.PlayerEngine> store, javax.inject.Provider<com.bitmovin.player.core.events.SourceEventEmitterInterface> state, javax.inject.Provider<com.bitmovin.player.core.media.ComponentFactory> queue) {
        this.name = name;
        this.source = source;
        this.scopeProvider = scopeProvider;
        this.dependency = dependency;
        this.store = store;
        this.state = state;
        this.queue = queue;
    }

    @Override // javax.inject.Provider
    public DefaultBufferRangeUpdateService get() {
        // All seven providers are resolved eagerly, even if the service would not use some of
        // them; each call produces a fresh service.
        return create(this.name.get(), this.source.get(), this.scopeProvider.get(), this.dependency.get(), this.store.get(), this.state.get(), this.queue.get());
    }

    public static ConfiguredServiceFactory create(javax.inject.Provider<String> name, javax.inject.Provider<PlayerStore2> source, javax.inject.Provider<ScopeProvider> scopeProvider, javax.inject.Provider<ExoPlayerBufferInfoProvider> dependency, javax.inject.Provider<com.bitmovin.player.core.exoplayer.PlayerEngine> store, javax.inject.Provider<com.bitmovin.player.core.events.SourceEventEmitterInterface> state, javax.inject.Provider<com.bitmovin.player.core.media.ComponentFactory> queue) {
        return new ConfiguredServiceFactory(name, source, scopeProvider, dependency, store, state, queue);
    }

    public static DefaultBufferRangeUpdateService create(String str, PlayerStore2 playerStore, ScopeProvider scopeProvider, ExoPlayerBufferInfoProvider exoPlayerBufferInfoProvider, com.bitmovin.player.core.exoplayer.PlayerEngine playerEngine, com.bitmovin.player.core.events.SourceEventEmitterInterface sourceEventEmitter, com.bitmovin.player.core.media.ComponentFactory componentFactory) {
        return new DefaultBufferRangeUpdateService(str, playerStore, scopeProvider, exoPlayerBufferInfoProvider, playerEngine, sourceEventEmitter, componentFactory);
    }
}
