package com.bitmovin.player.core.advertising;

import com.bitmovin.player.core.ads2.ImaAdsDependencies;
import com.bitmovin.player.core.ads3.AdPlayerFactory;
import com.bitmovin.player.core.events.PlayerEventEmitter;

/**
 * Builds an AdItemFactory on each get(); two AdPlayerFactory types from different packages are
 * passed side by side.
 */
public final class TrackProvider implements javax.inject.Provider {
    private final javax.inject.Provider<AdPlayerFactory> bandwidthProvider;
    /**
     * Fully qualified because the imported AdPlayerFactory from ads3 has the same simple name.
     */
    private final javax.inject.Provider<com.bitmovin.player.core.advertising2.AdPlayerFactory> bufferProvider;
    private final javax.inject.Provider<ImaAdsDependencies> decoderProvider;
    private final javax.inject.Provider<PlayerEventEmitter> sourceProvider;

    public TrackProvider(javax.inject.Provider<PlayerEventEmitter> sourceProvider, javax.inject.Provider<AdPlayerFactory> bandwidthProvider, javax.inject.Provider<com.bitmovin.player.core.advertising2.AdPlayerFactory> bufferProvider, javax.inject.Provider<ImaAdsDependencies> decoderProvider) {
        this.sourceProvider = sourceProvider;
        this.bandwidthProvider = bandwidthProvider;
        this.bufferProvider = bufferProvider;
        this.decoderProvider = decoderProvider;
    }

    public static TrackProvider create(javax.inject.Provider<PlayerEventEmitter> sourceProvider, javax.inject.Provider<AdPlayerFactory> bandwidthProvider, javax.inject.Provider<com.bitmovin.player.core.advertising2.AdPlayerFactory> bufferProvider, javax.inject.Provider<ImaAdsDependencies> decoderProvider) {
        return new TrackProvider(sourceProvider, bandwidthProvider, bufferProvider, decoderProvider);
    }

    /**
     * The ads3 factory must come before the advertising2 factory; the types differ, so swapping
     * them does not compile.
     */
    public static AdItemFactory newInstance(PlayerEventEmitter playerEventEmitter, AdPlayerFactory adPlayerFactory, com.bitmovin.player.core.advertising2.AdPlayerFactory adPlayerFactory2, ImaAdsDependencies imaAdsDependencies) {
        return new AdItemFactory(playerEventEmitter, adPlayerFactory, adPlayerFactory2, imaAdsDependencies);
    }

    @Override
    public AdItemFactory get() {
        // All four dependencies are resolved per call.
        return newInstance(this.sourceProvider.get(), this.bandwidthProvider.get(), this.bufferProvider.get(), this.decoderProvider.get());
    }
}
