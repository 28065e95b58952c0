package com.bitmovin.player.core.buffer;

import com.bitmovin.player.base.internal.util.ScopeProvider;

/**
 * Builds a BufferSettingsProcessingService from three providers; each get() resolves all three and
 * constructs a new service rather than caching one.
 */
public final class ScopedServiceFactory implements javax.inject.Provider {
    private final javax.inject.Provider<ScopeProvider> scopeProvider;
    private final javax.inject.Provider<com.bitmovin.player.core.state.PlayerStore> config;
    private final javax.inject.Provider<androidx.media3.exoplayer.DefaultLoadControl> store;

    /**
     * Field names do not match the types they hold: config carries the PlayerStore and store
     * carries the BufferingLoadControl, so keep argument order aligned with types, not names.
     */
    public ScopedServiceFactory(javax.inject.Provider<ScopeProvider> scopeProvider, javax.inject.Provider<com.bitmovin.player.core.state.PlayerStore> config, javax.inject.Provider<androidx.media3.exoplayer.DefaultLoadControl> store) {
        this.scopeProvider = scopeProvider;
        this.config = config;
        this.store = store;
    }

    @Override // javax.inject.Provider
    public BufferSettingsProcessingService get() {
        return create(this.scopeProvider.get(), this.config.get(), this.store.get());
    }

    public static ScopedServiceFactory create(javax.inject.Provider<ScopeProvider> scopeProvider, javax.inject.Provider<com.bitmovin.player.core.state.PlayerStore> config, javax.inject.Provider<androidx.media3.exoplayer.DefaultLoadControl> store) {
        return new ScopedServiceFactory(scopeProvider, config, store);
    }

    /**
     * Argument order here is scope, store, load control, matching the service constructor;
     * swapping the PlayerStore and BufferingLoadControl would not compile, since the types differ.
     */
    public static BufferSettingsProcessingService create(ScopeProvider scopeProvider, com.bitmovin.player.core.state.PlayerStore playerStore, androidx.media3.exoplayer.DefaultLoadControl bufferingLoadControl) {
        return new BufferSettingsProcessingService(scopeProvider, playerStore, bufferingLoadControl);
    }
}
