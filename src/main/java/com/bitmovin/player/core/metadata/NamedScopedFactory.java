package com.bitmovin.player.core.metadata;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.events.SourceEventEmitterInterface;
import com.bitmovin.player.core.media.MutableSchedule;
import com.bitmovin.player.core.state.PlayerStore2;

/**
 * Builds a ScteMetadataTranslator. Its dependency set is the same as ScopedSessionFactory's, but
 * the String comes before the ScopeProvider to match this translator's constructor.
 */
public final class NamedScopedFactory implements javax.inject.Provider {
    private final javax.inject.Provider<String> name;
    private final javax.inject.Provider<ScopeProvider> scopeProvider;
    private final javax.inject.Provider<PlayerStore2> source;
    private final javax.inject.Provider<SourceEventEmitterInterface> state;
    private final javax.inject.Provider<com.bitmovin.player.core.exoplayer.PlayerEngine> store;
    /**
     * The shared MutableSchedule of MetadataHolder is handed over by reference, not copied, so
     * changes the translator makes are visible through the same instance elsewhere.
     */
    private final javax.inject.Provider<MutableSchedule<MetadataHolder>> queue;

    public NamedScopedFactory(javax.inject.Provider<String> name, javax.inject.Provider<ScopeProvider> scopeProvider, javax.inject.Provider<PlayerStore2> source, javax.inject.Provider<SourceEventEmitterInterface> state, javax.inject.Provider<com.bitmovin.player.core.exoplayer.PlayerEngine> store, javax.inject.Provider<MutableSchedule<MetadataHolder>> queue) {
        this.name = name;
        this.scopeProvider = scopeProvider;
        this.source = source;
        this.state = state;
        this.store = store;
        this.queue = queue;
    }

    @Override // javax.inject.Provider
    public ScteMetadataTranslator get() {
        // A new translator is built on each call, and every provider is resolved in the order its
        // field was declared.
        return create(this.name.get(), this.scopeProvider.get(), this.source.get(), this.state.get(), this.store.get(), this.queue.get());
    }

    public static NamedScopedFactory create(javax.inject.Provider<String> name, javax.inject.Provider<ScopeProvider> scopeProvider, javax.inject.Provider<PlayerStore2> source, javax.inject.Provider<SourceEventEmitterInterface> state, javax.inject.Provider<com.bitmovin.player.core.exoplayer.PlayerEngine> store, javax.inject.Provider<MutableSchedule<MetadataHolder>> queue) {
        return new NamedScopedFactory(name, scopeProvider, source, state, store, queue);
    }

    public static ScteMetadataTranslator create(String str, ScopeProvider scopeProvider, PlayerStore2 playerStore, SourceEventEmitterInterface sourceEventEmitter, com.bitmovin.player.core.exoplayer.PlayerEngine playerEngine, MutableSchedule<MetadataHolder> metadataSchedule) {
        return new ScteMetadataTranslator(str, scopeProvider, playerStore, sourceEventEmitter, playerEngine, metadataSchedule);
    }
}
