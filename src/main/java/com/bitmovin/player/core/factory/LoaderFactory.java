package com.bitmovin.player.core.factory;

import com.bitmovin.player.core.events.SourceEventEmitterInterface;
import com.bitmovin.player.core.state.PlayerStore2;

/**
 * Builds a new DownloadQualityTracker per get() from an id, the store and the source event
 * emitter.
 */
public final class LoaderFactory implements javax.inject.Provider {
    private final javax.inject.Provider<String> idProvider;
    private final javax.inject.Provider<PlayerStore2> configProvider;
    /**
     * Despite its name, this provider supplies the SourceEventEmitterInterface passed third.
     */
    private final javax.inject.Provider<SourceEventEmitterInterface> sessionConfigProvider;

    public LoaderFactory(javax.inject.Provider<String> idProvider, javax.inject.Provider<PlayerStore2> configProvider, javax.inject.Provider<SourceEventEmitterInterface> sessionConfigProvider) {
        this.idProvider = idProvider;
        this.configProvider = configProvider;
        this.sessionConfigProvider = sessionConfigProvider;
    }

    @Override // javax.inject.Provider
    public DownloadQualityTracker get() {
        // Each call resolves fresh dependencies, so every tracker is a distinct instance.
        return create(this.idProvider.get(), this.configProvider.get(), this.sessionConfigProvider.get());
    }

    public static LoaderFactory create(javax.inject.Provider<String> idProvider, javax.inject.Provider<PlayerStore2> configProvider, javax.inject.Provider<SourceEventEmitterInterface> sessionConfigProvider) {
        return new LoaderFactory(idProvider, configProvider, sessionConfigProvider);
    }

    public static DownloadQualityTracker create(String str, PlayerStore2 playerStore2, SourceEventEmitterInterface sourceEventEmitterInterface) {
        return new DownloadQualityTracker(str, playerStore2, sourceEventEmitterInterface);
    }
}
