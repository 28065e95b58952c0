package com.bitmovin.player.core.source;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.core.drm2.DrmSessionManagerProvider;
import com.bitmovin.player.core.events.SourceEventEmitterInterface;
import com.bitmovin.player.core.playback.SourceProvider;
import com.bitmovin.player.core.state.PlayerStore;

/**
 * Factory for the DrmSessionProvider of one source: the source's DRM session managers, built from
 * the player-wide DRM session manager provider.
 */
public final class DrmSessionProviderFactory implements javax.inject.Provider {
    private final javax.inject.Provider<String> sourceIdProvider;
    private final javax.inject.Provider<PlayerConfig> playerConfigProvider;
    private final javax.inject.Provider<PlayerStore> storeProvider;
    private final javax.inject.Provider<SourceProvider> sourceProviderProvider;
    private final javax.inject.Provider<DrmSessionManagerProvider> drmSessionManagerProviderProvider;
    private final javax.inject.Provider<SourceEventEmitterInterface> eventEmitterProvider;

    public DrmSessionProviderFactory(javax.inject.Provider<String> sourceIdProvider, javax.inject.Provider<PlayerConfig> playerConfigProvider, javax.inject.Provider<PlayerStore> storeProvider, javax.inject.Provider<SourceProvider> sourceProviderProvider, javax.inject.Provider<DrmSessionManagerProvider> drmSessionManagerProviderProvider, javax.inject.Provider<SourceEventEmitterInterface> eventEmitterProvider) {
        this.sourceIdProvider = sourceIdProvider;
        this.playerConfigProvider = playerConfigProvider;
        this.storeProvider = storeProvider;
        this.sourceProviderProvider = sourceProviderProvider;
        this.drmSessionManagerProviderProvider = drmSessionManagerProviderProvider;
        this.eventEmitterProvider = eventEmitterProvider;
    }

    @Override // javax.inject.Provider
    public DrmSessionProvider get() {
        return newInstance(this.sourceIdProvider.get(), this.playerConfigProvider.get(), this.storeProvider.get(), this.sourceProviderProvider.get(), this.drmSessionManagerProviderProvider.get(), this.eventEmitterProvider.get());
    }

    public static DrmSessionProviderFactory create(javax.inject.Provider<String> sourceIdProvider, javax.inject.Provider<PlayerConfig> playerConfigProvider, javax.inject.Provider<PlayerStore> storeProvider, javax.inject.Provider<SourceProvider> sourceProviderProvider, javax.inject.Provider<DrmSessionManagerProvider> drmSessionManagerProviderProvider, javax.inject.Provider<SourceEventEmitterInterface> eventEmitterProvider) {
        return new DrmSessionProviderFactory(sourceIdProvider, playerConfigProvider, storeProvider, sourceProviderProvider, drmSessionManagerProviderProvider, eventEmitterProvider);
    }

    public static DrmSessionProvider newInstance(String sourceId, PlayerConfig playerConfig, PlayerStore playerStore, SourceProvider sourceProvider, DrmSessionManagerProvider drmSessionManagerProvider, SourceEventEmitterInterface eventEmitter) {
        return new DrmSessionProvider(sourceId, playerConfig, playerStore, sourceProvider, drmSessionManagerProvider, eventEmitter);
    }
}
