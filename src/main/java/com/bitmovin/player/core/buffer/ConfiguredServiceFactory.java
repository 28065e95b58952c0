/*
 * Produces a new DefaultBufferRangeUpdateService each time get() is called, drawing all seven of
 * its dependencies from providers stored at construction. Construction only records the providers
 * and resolves none of them. The provider-taking create overload builds this factory. The
 * value-taking overload builds the service, and get() delegates to it after resolving every
 * provider. The same seven-item order runs through the fields, the constructor, both create
 * overloads and the service constructor.
 */
package com.bitmovin.player.core.buffer;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.state.PlayerStore2;

/**
 * Builds a BufferRangeUpdateService from seven providers resolved on every get(). Two of them,
 * the source ID and the ExoPlayerBufferInfoProvider, share no type with the others; the rest differ only by type, so the
 * constructor order must match the service's parameter list exactly.
 */
public final class ConfiguredServiceFactory implements javax.inject.Provider {
    /**
     * This is the only String-typed dependency, and its value becomes the service's sourceId, so a
     * provider of any other string would still compile here.
     */
    private final javax.inject.Provider<String> sourceIdProvider;
    private final javax.inject.Provider<PlayerStore2> playerStoreProvider;
    private final javax.inject.Provider<ScopeProvider> scopeProvider;
    private final javax.inject.Provider<ExoPlayerBufferInfoProvider> exoPlayerBufferInfoProviderProvider;
    private final javax.inject.Provider<com.bitmovin.player.core.exoplayer.PlayerEngine> playerEngineProvider;
    private final javax.inject.Provider<com.bitmovin.player.core.events.SourceEventEmitterInterface> sourceEventEmitterProvider;
    private final javax.inject.Provider<com.bitmovin.player.core.media.ComponentFactory> componentFactoryProvider;

    /**
     * Each field is named after the type it supplies. Reordering parameters of the same generic
     * wrapper type javax.inject.Provider compiles silently only if the inner types also match.
     */
    public ConfiguredServiceFactory(javax.inject.Provider<String> sourceIdProvider, javax.inject.Provider<PlayerStore2> playerStoreProvider, javax.inject.Provider<ScopeProvider> scopeProvider, javax.inject.Provider<ExoPlayerBufferInfoProvider> exoPlayerBufferInfoProviderProvider, javax.inject.Provider<com.bitmovin.player.core.exoplayer.PlayerEngine> playerEngineProvider, javax.inject.Provider<com.bitmovin.player.core.events.SourceEventEmitterInterface> sourceEventEmitterProvider, javax.inject.Provider<com.bitmovin.player.core.media.ComponentFactory> componentFactoryProvider) {
        // Providers are stored as given, without null checks. A null provider only fails, with a
        // NullPointerException, when get() dereferences it.
        this.sourceIdProvider = sourceIdProvider;
        this.playerStoreProvider = playerStoreProvider;
        this.scopeProvider = scopeProvider;
        this.exoPlayerBufferInfoProviderProvider = exoPlayerBufferInfoProviderProvider;
        this.playerEngineProvider = playerEngineProvider;
        this.sourceEventEmitterProvider = sourceEventEmitterProvider;
        this.componentFactoryProvider = componentFactoryProvider;
    }

    @Override // javax.inject.Provider
    public DefaultBufferRangeUpdateService get() {
        // Java evaluates arguments left to right, so the seven get() calls run in field order,
        // source ID first and component factory last. If one of them throws, the later providers
        // are not consulted and no service is built.
        return create(this.sourceIdProvider.get(), this.playerStoreProvider.get(), this.scopeProvider.get(), this.exoPlayerBufferInfoProviderProvider.get(), this.playerEngineProvider.get(), this.sourceEventEmitterProvider.get(), this.componentFactoryProvider.get());
    }

    /**
     * Takes the same parameters in the same order as the constructor. Callers use this overload to
     * wrap providers without resolving any of them.
     */
    public static ConfiguredServiceFactory create(javax.inject.Provider<String> sourceIdProvider, javax.inject.Provider<PlayerStore2> playerStoreProvider, javax.inject.Provider<ScopeProvider> scopeProvider, javax.inject.Provider<ExoPlayerBufferInfoProvider> exoPlayerBufferInfoProviderProvider, javax.inject.Provider<com.bitmovin.player.core.exoplayer.PlayerEngine> playerEngineProvider, javax.inject.Provider<com.bitmovin.player.core.events.SourceEventEmitterInterface> sourceEventEmitterProvider, javax.inject.Provider<com.bitmovin.player.core.media.ComponentFactory> componentFactoryProvider) {
        return new ConfiguredServiceFactory(sourceIdProvider, playerStoreProvider, scopeProvider, exoPlayerBufferInfoProviderProvider, playerEngineProvider, sourceEventEmitterProvider, componentFactoryProvider);
    }

    /**
     * Java picks this overload when resolved values rather than providers are passed. It forwards
     * each argument by position to the DefaultBufferRangeUpdateService constructor and keeps no
     * reference to the result.
     */
    public static DefaultBufferRangeUpdateService create(String sourceId, PlayerStore2 playerStore, ScopeProvider scopeProvider, ExoPlayerBufferInfoProvider exoPlayerBufferInfoProvider, com.bitmovin.player.core.exoplayer.PlayerEngine playerEngine, com.bitmovin.player.core.events.SourceEventEmitterInterface sourceEventEmitter, com.bitmovin.player.core.media.ComponentFactory componentFactory) {
        return new DefaultBufferRangeUpdateService(sourceId, playerStore, scopeProvider, exoPlayerBufferInfoProvider, playerEngine, sourceEventEmitter, componentFactory);
    }
}
