/*
 * Constructs a new DashEventStreamMetadataTranslator on each get() from six dependencies: a
 * ScopeProvider, a source ID, a PlayerStore2, a source event emitter, a PlayerEngine and a
 * MutableSchedule of MetadataHolder. The fields, the constructor and both create overloads all
 * list the ScopeProvider before the source ID, the reverse of NamedScopedFactory. The
 * provider-taking overload builds this factory, and get() resolves every provider before calling
 * the value-taking overload.
 */
package com.bitmovin.player.core.metadata;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.events.SourceEventEmitterInterface;
import com.bitmovin.player.core.state.PlayerStore2;
import com.bitmovin.player.core.media.MutableSchedule;

public final class ScopedSessionFactory implements javax.inject.Provider {
    private final javax.inject.Provider<ScopeProvider> scopeProvider;
    /**
     * Called name, yet its value becomes the translator's sourceId.
     */
    private final javax.inject.Provider<String> name;
    private final javax.inject.Provider<PlayerStore2> playerStoreProvider;
    private final javax.inject.Provider<SourceEventEmitterInterface> sourceEventEmitterProvider;
    private final javax.inject.Provider<com.bitmovin.player.core.exoplayer.PlayerEngine> playerEngineProvider;
    private final javax.inject.Provider<MutableSchedule<MetadataHolder>> metadataScheduleProvider;

    /**
     * No provider is resolved here; each is held until get().
     */
    public ScopedSessionFactory(javax.inject.Provider<ScopeProvider> scopeProvider, javax.inject.Provider<String> name, javax.inject.Provider<PlayerStore2> playerStoreProvider, javax.inject.Provider<SourceEventEmitterInterface> sourceEventEmitterProvider, javax.inject.Provider<com.bitmovin.player.core.exoplayer.PlayerEngine> playerEngineProvider, javax.inject.Provider<MutableSchedule<MetadataHolder>> metadataScheduleProvider) {
        this.scopeProvider = scopeProvider;
        this.name = name;
        this.playerStoreProvider = playerStoreProvider;
        this.sourceEventEmitterProvider = sourceEventEmitterProvider;
        this.playerEngineProvider = playerEngineProvider;
        this.metadataScheduleProvider = metadataScheduleProvider;
    }

    @Override // javax.inject.Provider
    public DashEventStreamMetadataTranslator get() {
        // Resolution follows the argument list: scope, source ID, store, emitter, engine,
        // schedule.
        return create(this.scopeProvider.get(), this.name.get(), this.playerStoreProvider.get(), this.sourceEventEmitterProvider.get(), this.playerEngineProvider.get(), this.metadataScheduleProvider.get());
    }

    public static ScopedSessionFactory create(javax.inject.Provider<ScopeProvider> scopeProvider, javax.inject.Provider<String> name, javax.inject.Provider<PlayerStore2> playerStoreProvider, javax.inject.Provider<SourceEventEmitterInterface> sourceEventEmitterProvider, javax.inject.Provider<com.bitmovin.player.core.exoplayer.PlayerEngine> playerEngineProvider, javax.inject.Provider<MutableSchedule<MetadataHolder>> metadataScheduleProvider) {
        return new ScopedSessionFactory(scopeProvider, name, playerStoreProvider, sourceEventEmitterProvider, playerEngineProvider, metadataScheduleProvider);
    }

    /**
     * Passes its six arguments to the constructor in the order received. Swapping scopeProvider
     * and sourceId would not compile, because ScopeProvider and String differ.
     */
    public static DashEventStreamMetadataTranslator create(ScopeProvider scopeProvider, String sourceId, PlayerStore2 playerStore, SourceEventEmitterInterface sourceEventEmitter, com.bitmovin.player.core.exoplayer.PlayerEngine playerEngine, MutableSchedule<MetadataHolder> metadataSchedule) {
        return new DashEventStreamMetadataTranslator(scopeProvider, sourceId, playerStore, sourceEventEmitter, playerEngine, metadataSchedule);
    }
}
