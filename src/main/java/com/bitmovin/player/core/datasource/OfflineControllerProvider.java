package com.bitmovin.player.core.datasource;

import com.bitmovin.player.api.live.SourceLiveConfig;
import com.bitmovin.player.core.source.CompositeLoaderFactory;

/**
 * Factory for DefaultMediaSourceFactories; despite the class name it builds no offline controller.
 */
public final class OfflineControllerProvider implements javax.inject.Provider {
    private final javax.inject.Provider<com.bitmovin.player.core.playback.ConfigService> playerProvider;
    private final javax.inject.Provider<SourceLiveConfig> liveConfigProvider;
    private final javax.inject.Provider<CompositeLoaderFactory> loaderProvider;
    private final javax.inject.Provider<androidx.media3.exoplayer.dash.BaseUrlExclusionList> sessionProvider;
    private final javax.inject.Provider<com.bitmovin.player.core.events.SourceEventEmitterInterface> storageProvider;

    public OfflineControllerProvider(javax.inject.Provider<com.bitmovin.player.core.playback.ConfigService> playerProvider, javax.inject.Provider<SourceLiveConfig> liveConfigProvider, javax.inject.Provider<CompositeLoaderFactory> loaderProvider, javax.inject.Provider<androidx.media3.exoplayer.dash.BaseUrlExclusionList> sessionProvider, javax.inject.Provider<com.bitmovin.player.core.events.SourceEventEmitterInterface> storageProvider) {
        this.playerProvider = playerProvider;
        this.liveConfigProvider = liveConfigProvider;
        this.loaderProvider = loaderProvider;
        this.sessionProvider = sessionProvider;
        this.storageProvider = storageProvider;
    }

    @Override // javax.inject.Provider
    public DefaultMediaSourceFactories get() {
        // Arguments go to the constructor in the same order as the fields; swapping two that share
        // a type would compile but wire the wrong dependency.
        return newInstance(this.playerProvider.get(), this.liveConfigProvider.get(), this.loaderProvider.get(), this.sessionProvider.get(), this.storageProvider.get());
    }

    public static OfflineControllerProvider create(javax.inject.Provider<com.bitmovin.player.core.playback.ConfigService> playerProvider, javax.inject.Provider<SourceLiveConfig> liveConfigProvider, javax.inject.Provider<CompositeLoaderFactory> loaderProvider, javax.inject.Provider<androidx.media3.exoplayer.dash.BaseUrlExclusionList> sessionProvider, javax.inject.Provider<com.bitmovin.player.core.events.SourceEventEmitterInterface> storageProvider) {
        return new OfflineControllerProvider(playerProvider, liveConfigProvider, loaderProvider, sessionProvider, storageProvider);
    }

    /**
     * Parameter names here follow the constructed type, not the field names; the first argument is
     * the config service the player provider yields.
     */
    public static DefaultMediaSourceFactories newInstance(com.bitmovin.player.core.playback.ConfigService dependency, SourceLiveConfig sourceLiveConfig, CompositeLoaderFactory compositeLoaderFactory, androidx.media3.exoplayer.dash.BaseUrlExclusionList session, com.bitmovin.player.core.events.SourceEventEmitterInterface sourceStorage) {
        return new DefaultMediaSourceFactories(dependency, sourceLiveConfig, compositeLoaderFactory, session, sourceStorage);
    }
}
