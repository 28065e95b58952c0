/*
 * Creates a BufferSettingsProcessingService from a ScopeProvider, a PlayerStore and a
 * DefaultLoadControl on each get(). The other store-taking factories in this package use
 * PlayerStore2, but this one depends on PlayerStore, so its wiring needs that other store type.
 * The provider-taking create overload returns a factory, and the value-taking overload performs
 * the construction.
 */
package com.bitmovin.player.core.buffer;

import com.bitmovin.player.base.internal.util.ScopeProvider;

public final class ScopedServiceFactory implements javax.inject.Provider {
    private final javax.inject.Provider<ScopeProvider> scopeProvider;
    /**
     * Typed as com.bitmovin.player.core.state.PlayerStore, so the provider supplied here must
     * yield that type rather than PlayerStore2.
     */
    private final javax.inject.Provider<com.bitmovin.player.core.state.PlayerStore> playerStoreProvider;
    private final javax.inject.Provider<androidx.media3.exoplayer.DefaultLoadControl> loadControlProvider;

    /**
     * The PlayerStore comes before the BufferingLoadControl, so keep argument order aligned with
     * the types.
     */
    public ScopedServiceFactory(javax.inject.Provider<ScopeProvider> scopeProvider, javax.inject.Provider<com.bitmovin.player.core.state.PlayerStore> playerStoreProvider, javax.inject.Provider<androidx.media3.exoplayer.DefaultLoadControl> loadControlProvider) {
        this.scopeProvider = scopeProvider;
        this.playerStoreProvider = playerStoreProvider;
        this.loadControlProvider = loadControlProvider;
    }

    @Override // javax.inject.Provider
    public BufferSettingsProcessingService get() {
        // Resolves the scope, the store and the load control in that order, then constructs a new
        // service. An exception from any provider aborts before construction.
        return create(this.scopeProvider.get(), this.playerStoreProvider.get(), this.loadControlProvider.get());
    }

    public static ScopedServiceFactory create(javax.inject.Provider<ScopeProvider> scopeProvider, javax.inject.Provider<com.bitmovin.player.core.state.PlayerStore> playerStoreProvider, javax.inject.Provider<androidx.media3.exoplayer.DefaultLoadControl> loadControlProvider) {
        return new ScopedServiceFactory(scopeProvider, playerStoreProvider, loadControlProvider);
    }

    /**
     * Passes the load control third, as bufferingLoadControl, matching the position the service
     * constructor expects.
     */
    public static BufferSettingsProcessingService create(ScopeProvider scopeProvider, com.bitmovin.player.core.state.PlayerStore playerStore, androidx.media3.exoplayer.DefaultLoadControl bufferingLoadControl) {
        return new BufferSettingsProcessingService(scopeProvider, playerStore, bufferingLoadControl);
    }
}
