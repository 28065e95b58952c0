package com.bitmovin.player.core.datasource;

import com.bitmovin.player.api.live.SourceLiveConfig;
import com.bitmovin.player.core.drm.DrmHttpClients;
import com.bitmovin.player.core.source.CompositeLoaderFactory;

/**
 * Factory for LiveSourceHandler; despite the class name it builds no offline controller.
 */
public final class OfflineControllerProvider implements to.c_2 {
    private final pq.a_2<com.bitmovin.player.core.playback.ConfigService> playerProvider;
    private final pq.a_2<SourceLiveConfig> liveConfigProvider;
    private final pq.a_2<DrmHttpClients.Provider> trackProvider;
    private final pq.a_2<CompositeLoaderFactory> loaderProvider;
    private final pq.a_2<h2.b_2> sessionProvider;
    private final pq.a_2<com.bitmovin.player.core.events.SourceEventEmitterInterface> storageProvider;

    public OfflineControllerProvider(pq.a_2<com.bitmovin.player.core.playback.ConfigService> playerProvider, pq.a_2<SourceLiveConfig> liveConfigProvider, pq.a_2<DrmHttpClients.Provider> trackProvider, pq.a_2<CompositeLoaderFactory> loaderProvider, pq.a_2<h2.b_2> sessionProvider, pq.a_2<com.bitmovin.player.core.events.SourceEventEmitterInterface> storageProvider) {
        this.playerProvider = playerProvider;
        this.liveConfigProvider = liveConfigProvider;
        this.trackProvider = trackProvider;
        this.loaderProvider = loaderProvider;
        this.sessionProvider = sessionProvider;
        this.storageProvider = storageProvider;
    }

    @Override // pq.a_2
    public LiveSourceHandler get() {
        // Arguments go to the constructor in the same order as the fields; swapping two that share
        // a type would compile but wire the wrong dependency.
        return newInstance(this.playerProvider.get(), this.liveConfigProvider.get(), this.trackProvider.get(), this.loaderProvider.get(), this.sessionProvider.get(), this.storageProvider.get());
    }

    public static OfflineControllerProvider create(pq.a_2<com.bitmovin.player.core.playback.ConfigService> playerProvider, pq.a_2<SourceLiveConfig> liveConfigProvider, pq.a_2<DrmHttpClients.Provider> trackProvider, pq.a_2<CompositeLoaderFactory> loaderProvider, pq.a_2<h2.b_2> sessionProvider, pq.a_2<com.bitmovin.player.core.events.SourceEventEmitterInterface> storageProvider) {
        return new OfflineControllerProvider(playerProvider, liveConfigProvider, trackProvider, loaderProvider, sessionProvider, storageProvider);
    }

    /**
     * Parameter names here follow the constructed type, not the field names; the first argument is
     * the config service the player provider yields.
     */
    public static LiveSourceHandler newInstance(com.bitmovin.player.core.playback.ConfigService dependency, SourceLiveConfig sourceLiveConfig, DrmHttpClients.Provider internalDrmOkHttpClientProvider, CompositeLoaderFactory compositeLoaderFactory, h2.b_2 session, com.bitmovin.player.core.events.SourceEventEmitterInterface sourceStorage) {
        return new LiveSourceHandler(dependency, sourceLiveConfig, internalDrmOkHttpClientProvider, compositeLoaderFactory, session, sourceStorage);
    }
}
