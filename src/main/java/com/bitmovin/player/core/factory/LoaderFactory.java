package com.bitmovin.player.core.factory;

import com.bitmovin.player.core.events.SourceEventEmitterInterface;
import com.bitmovin.player.core.state.PlayerStore2;

/**
 * Builds a new DownloadQualityTracker per get() from an id, the store and the source event
 * emitter.
 */
public final class LoaderFactory implements inject.InstanceFactory {
    private final provide.InstanceProvider<String> idProvider;
    private final provide.InstanceProvider<PlayerStore2> configProvider;
    /**
     * Despite its name, this provider supplies the SourceEventEmitterInterface passed third.
     */
    private final provide.InstanceProvider<SourceEventEmitterInterface> sessionConfigProvider;

    public LoaderFactory(provide.InstanceProvider<String> idProvider, provide.InstanceProvider<PlayerStore2> configProvider, provide.InstanceProvider<SourceEventEmitterInterface> sessionConfigProvider) {
        this.idProvider = idProvider;
        this.configProvider = configProvider;
        this.sessionConfigProvider = sessionConfigProvider;
    }

    @Override // provide.InstanceProvider
    public DownloadQualityTracker get() {
        // Each call resolves fresh dependencies, so every tracker is a distinct instance.
        return create(this.idProvider.get(), this.configProvider.get(), this.sessionConfigProvider.get());
    }

    public static LoaderFactory create(provide.InstanceProvider<String> idProvider, provide.InstanceProvider<PlayerStore2> configProvider, provide.InstanceProvider<SourceEventEmitterInterface> sessionConfigProvider) {
        return new LoaderFactory(idProvider, configProvider, sessionConfigProvider);
    }

    public static DownloadQualityTracker create(String str, PlayerStore2 playerStore2, SourceEventEmitterInterface sourceEventEmitterInterface) {
        return new DownloadQualityTracker(str, playerStore2, sourceEventEmitterInterface);
    }
}
