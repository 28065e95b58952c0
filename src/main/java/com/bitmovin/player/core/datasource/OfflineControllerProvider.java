/*
 * Assembles a DefaultMediaSourceFactories from five injected dependencies: the config service, the
 * live config, the composite loader factory, the DASH base URL exclusion list and the source event
 * emitter. The fields are private and read only in get(), so nothing is resolved until a factory
 * instance is requested. get() delegates to newInstance, which can also be called directly with
 * values that are already resolved.
 */
package com.bitmovin.player.core.datasource;

import com.bitmovin.player.api.live.SourceLiveConfig;
import com.bitmovin.player.core.source.CompositeLoaderFactory;

/**
 * Factory for DefaultMediaSourceFactories; despite the class name it builds no offline controller.
 */
public final class OfflineControllerProvider implements javax.inject.Provider {
    private final javax.inject.Provider<com.bitmovin.player.core.playback.ConfigService> configServiceProvider;
    private final javax.inject.Provider<SourceLiveConfig> liveConfigProvider;
    private final javax.inject.Provider<CompositeLoaderFactory> compositeLoaderFactoryProvider;
    /**
     * Media3 DASH type, resolved into the fourth constructor argument.
     */
    private final javax.inject.Provider<androidx.media3.exoplayer.dash.BaseUrlExclusionList> baseUrlExclusionListProvider;
    private final javax.inject.Provider<com.bitmovin.player.core.events.SourceEventEmitterInterface> sourceEventEmitterProvider;

    public OfflineControllerProvider(javax.inject.Provider<com.bitmovin.player.core.playback.ConfigService> configServiceProvider, javax.inject.Provider<SourceLiveConfig> liveConfigProvider, javax.inject.Provider<CompositeLoaderFactory> compositeLoaderFactoryProvider, javax.inject.Provider<androidx.media3.exoplayer.dash.BaseUrlExclusionList> baseUrlExclusionListProvider, javax.inject.Provider<com.bitmovin.player.core.events.SourceEventEmitterInterface> sourceEventEmitterProvider) {
        this.configServiceProvider = configServiceProvider;
        this.liveConfigProvider = liveConfigProvider;
        this.compositeLoaderFactoryProvider = compositeLoaderFactoryProvider;
        this.baseUrlExclusionListProvider = baseUrlExclusionListProvider;
        this.sourceEventEmitterProvider = sourceEventEmitterProvider;
    }

    @Override // javax.inject.Provider
    public DefaultMediaSourceFactories get() {
        // Resolves all five providers on every call, in field order, so each call yields a new
        // DefaultMediaSourceFactories. If any provider throws, no instance is built and the
        // exception propagates to the caller.
        return newInstance(this.configServiceProvider.get(), this.liveConfigProvider.get(), this.compositeLoaderFactoryProvider.get(), this.baseUrlExclusionListProvider.get(), this.sourceEventEmitterProvider.get());
    }

    /**
     * Static equivalent of the constructor; it stores the providers without resolving them.
     */
    public static OfflineControllerProvider create(javax.inject.Provider<com.bitmovin.player.core.playback.ConfigService> configServiceProvider, javax.inject.Provider<SourceLiveConfig> liveConfigProvider, javax.inject.Provider<CompositeLoaderFactory> compositeLoaderFactoryProvider, javax.inject.Provider<androidx.media3.exoplayer.dash.BaseUrlExclusionList> baseUrlExclusionListProvider, javax.inject.Provider<com.bitmovin.player.core.events.SourceEventEmitterInterface> sourceEventEmitterProvider) {
        return new OfflineControllerProvider(configServiceProvider, liveConfigProvider, compositeLoaderFactoryProvider, baseUrlExclusionListProvider, sourceEventEmitterProvider);
    }

    /**
     * Argument order must match the DefaultMediaSourceFactories constructor: config, live config,
     * loader factory, exclusion list, then emitter.
     */
    public static DefaultMediaSourceFactories newInstance(com.bitmovin.player.core.playback.ConfigService configService, SourceLiveConfig sourceLiveConfig, CompositeLoaderFactory compositeLoaderFactory, androidx.media3.exoplayer.dash.BaseUrlExclusionList baseUrlExclusionList, com.bitmovin.player.core.events.SourceEventEmitterInterface sourceEventEmitter) {
        return new DefaultMediaSourceFactories(configService, sourceLiveConfig, compositeLoaderFactory, baseUrlExclusionList, sourceEventEmitter);
    }
}
