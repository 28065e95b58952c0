/*
 * Constructs DownloadQualityTracker instances from a source id, a PlayerStore2 and a
 * SourceEventEmitterInterface. Each get() asks all three providers for a value at that moment and
 * hands them to the static create, so a new tracker is built on every call. Whether the
 * dependencies themselves are shared depends on how those providers are bound.
 */
package com.bitmovin.player.core.factory;

import com.bitmovin.player.core.events.SourceEventEmitterInterface;
import com.bitmovin.player.core.state.PlayerStore2;

public final class LoaderFactory implements javax.inject.Provider {
    private final javax.inject.Provider<String> idProvider;
    private final javax.inject.Provider<PlayerStore2> playerStore2Provider;
    /**
     * Supplies the SourceEventEmitterInterface passed third.
     */
    private final javax.inject.Provider<SourceEventEmitterInterface> sourceEventEmitterInterfaceProvider;

    public LoaderFactory(javax.inject.Provider<String> idProvider, javax.inject.Provider<PlayerStore2> playerStore2Provider, javax.inject.Provider<SourceEventEmitterInterface> sourceEventEmitterInterfaceProvider) {
        this.idProvider = idProvider;
        this.playerStore2Provider = playerStore2Provider;
        this.sourceEventEmitterInterfaceProvider = sourceEventEmitterInterfaceProvider;
    }

    @Override // javax.inject.Provider
    public DownloadQualityTracker get() {
        // Java evaluates the arguments left to right, so the providers are read in the order id,
        // store, then emitter. A provider that throws stops construction before the tracker
        // exists.
        return create(this.idProvider.get(), this.playerStore2Provider.get(), this.sourceEventEmitterInterfaceProvider.get());
    }

    public static LoaderFactory create(javax.inject.Provider<String> idProvider, javax.inject.Provider<PlayerStore2> playerStore2Provider, javax.inject.Provider<SourceEventEmitterInterface> sourceEventEmitterInterfaceProvider) {
        return new LoaderFactory(idProvider, playerStore2Provider, sourceEventEmitterInterfaceProvider);
    }

    public static DownloadQualityTracker create(String sourceId, PlayerStore2 playerStore2, SourceEventEmitterInterface sourceEventEmitterInterface) {
        return new DownloadQualityTracker(sourceId, playerStore2, sourceEventEmitterInterface);
    }
}
