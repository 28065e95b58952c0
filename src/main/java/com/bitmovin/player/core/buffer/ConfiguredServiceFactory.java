package com.bitmovin.player.core.buffer;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.state.PlayerStore2;

/**
 * Builds a BufferRangeUpdateService from seven providers resolved on every get(). Two of them,
 * name and dependency, share no type with the others; the rest differ only by type, so the
 * constructor order must match the service's parameter list exactly.
 */
public final class ConfiguredServiceFactory implements to.c_2 {
    private final pq.a_2<String> name;
    private final pq.a_2<PlayerStore2> source;
    private final pq.a_2<ScopeProvider> scopeProvider;
    private final pq.a_2<ExoPlayerBufferInfoProvider> dependency;
    private final pq.a_2<com.bitmovin.player.core.exoplayer.PlayerEngine> store;
    private final pq.a_2<com.bitmovin.player.core.events.SourceEventEmitterInterface> state;
    private final pq.a_2<com.bitmovin.player.core.media.ComponentFactory> queue;

    /**
     * The field names are not type hints: state holds the SourceEventEmitterInterface, store the
     * PlayerEngine and queue the ComponentFactory. Reordering parameters of the same generic
     * wrapper type pq.a_2 compiles silently only if the inner types also match.
     */
    public ConfiguredServiceFactory(pq.a_2<String> name, pq.a_2<PlayerStore2> source, pq.a_2<ScopeProvider> scopeProvider, pq.a_2<ExoPlayerBufferInfoProvider> dependency, pq.a_2<com.bitmovin.player.core.exoplayer.PlayerEngine> store, pq.a_2<com.bitmovin.player.core.events.SourceEventEmitterInterface> state, pq.a_2<com.bitmovin.player.core.media.ComponentFactory> queue) {
        this.name = name;
        this.source = source;
        this.scopeProvider = scopeProvider;
        this.dependency = dependency;
        this.store = store;
        this.state = state;
        this.queue = queue;
    }

    @Override // pq.a_2
    public BufferRangeUpdateService get() {
        // All seven providers are resolved eagerly, even if the service would not use some of
        // them; each call produces a fresh service.
        return create(this.name.get(), this.source.get(), this.scopeProvider.get(), this.dependency.get(), this.store.get(), this.state.get(), this.queue.get());
    }

    public static ConfiguredServiceFactory create(pq.a_2<String> name, pq.a_2<PlayerStore2> source, pq.a_2<ScopeProvider> scopeProvider, pq.a_2<ExoPlayerBufferInfoProvider> dependency, pq.a_2<com.bitmovin.player.core.exoplayer.PlayerEngine> store, pq.a_2<com.bitmovin.player.core.events.SourceEventEmitterInterface> state, pq.a_2<com.bitmovin.player.core.media.ComponentFactory> queue) {
        return new ConfiguredServiceFactory(name, source, scopeProvider, dependency, store, state, queue);
    }

    public static BufferRangeUpdateService create(String str, PlayerStore2 playerStore, ScopeProvider scopeProvider, ExoPlayerBufferInfoProvider exoPlayerBufferInfoProvider, com.bitmovin.player.core.exoplayer.PlayerEngine playerEngine, com.bitmovin.player.core.events.SourceEventEmitterInterface sourceEventEmitter, com.bitmovin.player.core.media.ComponentFactory componentFactory) {
        return new BufferRangeUpdateService(str, playerStore, scopeProvider, exoPlayerBufferInfoProvider, playerEngine, sourceEventEmitter, componentFactory);
    }
}
