/*
 * Builds a new ScteMetadataTranslator on each get() from six dependencies: a source ID, a
 * ScopeProvider, a PlayerStore2, a source event emitter, a PlayerEngine and a schedule of
 * MetadataHolder entries. All six providers are stored at construction and resolved together, in
 * field order, when get() runs. ScopedSessionFactory takes the same dependencies, but here the
 * source ID comes first and there it comes second, so argument lists moved between the two must
 * swap those entries.
 */
package com.bitmovin.player.core.metadata;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.events.SourceEventEmitterInterface;
import com.bitmovin.player.core.media.MutableSchedule;
import com.bitmovin.player.core.state.PlayerStore2;

public final class NamedScopedFactory implements javax.inject.Provider {
    /**
     * Named name, but its value feeds the sourceId parameter of create and of the translator.
     */
    private final javax.inject.Provider<String> name;
    private final javax.inject.Provider<ScopeProvider> scopeProvider;
    private final javax.inject.Provider<PlayerStore2> playerStoreProvider;
    private final javax.inject.Provider<SourceEventEmitterInterface> sourceEventEmitterProvider;
    private final javax.inject.Provider<com.bitmovin.player.core.exoplayer.PlayerEngine> playerEngineProvider;
    /**
     * The generic type MutableSchedule<MetadataHolder> must match exactly; the compiler rejects a
     * provider of a schedule with any other element type.
     */
    private final javax.inject.Provider<MutableSchedule<MetadataHolder>> metadataScheduleProvider;

    public NamedScopedFactory(javax.inject.Provider<String> name, javax.inject.Provider<ScopeProvider> scopeProvider, javax.inject.Provider<PlayerStore2> playerStoreProvider, javax.inject.Provider<SourceEventEmitterInterface> sourceEventEmitterProvider, javax.inject.Provider<com.bitmovin.player.core.exoplayer.PlayerEngine> playerEngineProvider, javax.inject.Provider<MutableSchedule<MetadataHolder>> metadataScheduleProvider) {
        this.name = name;
        this.scopeProvider = scopeProvider;
        this.playerStoreProvider = playerStoreProvider;
        this.sourceEventEmitterProvider = sourceEventEmitterProvider;
        this.playerEngineProvider = playerEngineProvider;
        this.metadataScheduleProvider = metadataScheduleProvider;
    }

    @Override // javax.inject.Provider
    public ScteMetadataTranslator get() {
        // Each provider is called once per get(). Whether the translator shares its schedule or
        // engine with other objects depends on what those providers return.
        return create(this.name.get(), this.scopeProvider.get(), this.playerStoreProvider.get(), this.sourceEventEmitterProvider.get(), this.playerEngineProvider.get(), this.metadataScheduleProvider.get());
    }

    public static NamedScopedFactory create(javax.inject.Provider<String> name, javax.inject.Provider<ScopeProvider> scopeProvider, javax.inject.Provider<PlayerStore2> playerStoreProvider, javax.inject.Provider<SourceEventEmitterInterface> sourceEventEmitterProvider, javax.inject.Provider<com.bitmovin.player.core.exoplayer.PlayerEngine> playerEngineProvider, javax.inject.Provider<MutableSchedule<MetadataHolder>> metadataScheduleProvider) {
        return new NamedScopedFactory(name, scopeProvider, playerStoreProvider, sourceEventEmitterProvider, playerEngineProvider, metadataScheduleProvider);
    }

    /**
     * This value-level overload receives the name value as sourceId and forwards all six arguments
     * by position to the constructor.
     */
    public static ScteMetadataTranslator create(String sourceId, ScopeProvider scopeProvider, PlayerStore2 playerStore, SourceEventEmitterInterface sourceEventEmitter, com.bitmovin.player.core.exoplayer.PlayerEngine playerEngine, MutableSchedule<MetadataHolder> metadataSchedule) {
        return new ScteMetadataTranslator(sourceId, scopeProvider, playerStore, sourceEventEmitter, playerEngine, metadataSchedule);
    }
}
