package com.bitmovin.player.core.metadata;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.events.SourceEventEmitterInterface;
import com.bitmovin.player.core.media.MutableSchedule;
import com.bitmovin.player.core.state.PlayerStore2;

/**
 * Builds a ScteMetadataTranslator. Its dependency set is the same as ScopedSessionFactory's, but
 * the String comes before the ScopeProvider to match this translator's constructor.
 */
public final class NamedScopedFactory implements to.c_2 {
    private final pq.a_2<String> name;
    private final pq.a_2<ScopeProvider> scopeProvider;
    private final pq.a_2<PlayerStore2> source;
    private final pq.a_2<SourceEventEmitterInterface> state;
    private final pq.a_2<com.bitmovin.player.core.exoplayer.PlayerEngine> store;
    /**
     * The shared MutableSchedule of MetadataHolder is handed over by reference, not copied, so
     * changes the translator makes are visible through the same instance elsewhere.
     */
    private final pq.a_2<MutableSchedule<MetadataHolder>> queue;

    public NamedScopedFactory(pq.a_2<String> name, pq.a_2<ScopeProvider> scopeProvider, pq.a_2<PlayerStore2> source, pq.a_2<SourceEventEmitterInterface> state, pq.a_2<com.bitmovin.player.core.exoplayer.PlayerEngine> store, pq.a_2<MutableSchedule<MetadataHolder>> queue) {
        this.name = name;
        this.scopeProvider = scopeProvider;
        this.source = source;
        this.state = state;
        this.store = store;
        this.queue = queue;
    }

    @Override // pq.a_2
    public ScteMetadataTranslator get() {
        // A new translator is built on each call, and every provider is resolved in the order its
        // field was declared.
        return create(this.name.get(), this.scopeProvider.get(), this.source.get(), this.state.get(), this.store.get(), this.queue.get());
    }

    public static NamedScopedFactory create(pq.a_2<String> name, pq.a_2<ScopeProvider> scopeProvider, pq.a_2<PlayerStore2> source, pq.a_2<SourceEventEmitterInterface> state, pq.a_2<com.bitmovin.player.core.exoplayer.PlayerEngine> store, pq.a_2<MutableSchedule<MetadataHolder>> queue) {
        return new NamedScopedFactory(name, scopeProvider, source, state, store, queue);
    }

    public static ScteMetadataTranslator create(String str, ScopeProvider scopeProvider, PlayerStore2 playerStore, SourceEventEmitterInterface sourceEventEmitter, com.bitmovin.player.core.exoplayer.PlayerEngine playerEngine, MutableSchedule<MetadataHolder> metadataSchedule) {
        return new ScteMetadataTranslator(str, scopeProvider, playerStore, sourceEventEmitter, playerEngine, metadataSchedule);
    }
}
