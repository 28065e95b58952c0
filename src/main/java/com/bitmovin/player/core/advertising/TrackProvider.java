package com.bitmovin.player.core.advertising;

import com.bitmovin.player.core.ads2.ImaAdsDependencies;
import com.bitmovin.player.core.ads3.AdPlayerFactory;
import com.bitmovin.player.core.events.PlayerEventEmitter;

/**
 * Builds an AdItemFactory on each get(); two AdPlayerFactory types from different packages are
 * passed side by side.
 */
public final class TrackProvider implements to.c_2 {
    private final pq.a_2<AdPlayerFactory> bandwidthProvider;
    /**
     * Fully qualified because the imported AdPlayerFactory from ads3 has the same simple name.
     */
    private final pq.a_2<com.bitmovin.player.core.advertising2.AdPlayerFactory> bufferProvider;
    private final pq.a_2<ImaAdsDependencies> decoderProvider;
    private final pq.a_2<PlayerEventEmitter> sourceProvider;

    public TrackProvider(pq.a_2<PlayerEventEmitter> sourceProvider, pq.a_2<AdPlayerFactory> bandwidthProvider, pq.a_2<com.bitmovin.player.core.advertising2.AdPlayerFactory> bufferProvider, pq.a_2<ImaAdsDependencies> decoderProvider) {
        this.sourceProvider = sourceProvider;
        this.bandwidthProvider = bandwidthProvider;
        this.bufferProvider = bufferProvider;
        this.decoderProvider = decoderProvider;
    }

    public static TrackProvider create(pq.a_2<PlayerEventEmitter> sourceProvider, pq.a_2<AdPlayerFactory> bandwidthProvider, pq.a_2<com.bitmovin.player.core.advertising2.AdPlayerFactory> bufferProvider, pq.a_2<ImaAdsDependencies> decoderProvider) {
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
