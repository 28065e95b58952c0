package com.bitmovin.player.core.metadata;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.events.SourceEventEmitterInterface;
import com.bitmovin.player.core.state.PlayerStore2;
import com.bitmovin.player.core.media.MutableSchedule;

/**
 * Builds a DashEventStreamMetadataTranslator. Its constructor takes the ScopeProvider first and
 * the String second, the reverse of NamedScopedFactory; the types differ, so a mix-up fails to
 * compile rather than misbinding.
 */
public final class ScopedSessionFactory implements javax.inject.Provider {
    private final javax.inject.Provider<ScopeProvider> scopeProvider;
    private final javax.inject.Provider<String> name;
    private final javax.inject.Provider<PlayerStore2> source;
    private final javax.inject.Provider<SourceEventEmitterInterface> state;
    private final javax.inject.Provider<com.bitmovin.player.core.exoplayer.PlayerEngine> store;
    /**
     * The MetadataHolder schedule is a mutable object passed by reference, so the translator
     * shares it with whoever else the provider hands the same instance to.
     */
    private final javax.inject.Provider<MutableSchedule<MetadataHolder>> queue;

    public ScopedSessionFactory(javax.inject.Provider<ScopeProvider> scopeProvider, javax.inject.Provider<String> name, javax.inject.Provider<PlayerStore2> source, javax.inject.Provider<SourceEventEmitterInterface> state, javax.inject.Provider<com.bitmovin.player.core.exoplayer.PlayerEngine> store, javax.inject.Provider<MutableSchedule<MetadataHolder>> queue) {
        this.scopeProvider = scopeProvider;
        this.name = name;
        this.source = source;
        this.state = state;
        this.store = store;
        this.queue = queue;
    }

    @Override // javax.inject.Provider
    public DashEventStreamMetadataTranslator get() {
        // Providers are resolved in field order and the translator is newly constructed every
        // time; no lifecycle or scope is applied in this class.
        return create(this.scopeProvider.get(), this.name.get(), this.source.get(), this.state.get(), this.store.get(), this.queue.get());
    }

    public static ScopedSessionFactory create(javax.inject.Provider<ScopeProvider> scopeProvider, javax.inject.Provider<String> name, javax.inject.Provider<PlayerStore2> source, javax.inject.Provider<SourceEventEmitterInterface> state, javax.inject.Provider<com.bitmovin.player.core.exoplayer.PlayerEngine> store, javax.inject.Provider<MutableSchedule<MetadataHolder>> queue) {
        return new ScopedSessionFactory(scopeProvider, name, source, state, store, queue);
    }

    public static DashEventStreamMetadataTranslator create(ScopeProvider scopeProvider, String str, PlayerStore2 playerStore, SourceEventEmitterInterface sourceEventEmitter, com.bitmovin.player.core.exoplayer.PlayerEngine playerEngine, MutableSchedule<MetadataHolder> metadataSchedule) {
        return new DashEventStreamMetadataTranslator(scopeProvider, str, playerStore, sourceEventEmitter, playerEngine, metadataSchedule);
    }
}
