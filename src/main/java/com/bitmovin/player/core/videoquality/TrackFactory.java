package com.bitmovin.player.core.videoquality;

import com.bitmovin.player.core.exoplayer.PlayerEngine;
import com.bitmovin.player.core.media.TimeProvider;

/**
 * Creates a new FrameRateTracker per get() from engine and time providers.
 */
public final class TrackFactory implements to.Factory<FrameRateTracker> {
    private final pq.Provider<PlayerEngine> playerEngine;
    private final pq.Provider<TimeProvider> timeProvider;

    public TrackFactory(pq.Provider<PlayerEngine> playerEngine, pq.Provider<TimeProvider> timeProvider) {
        this.playerEngine = playerEngine;
        this.timeProvider = timeProvider;
    }

    @Override
    public FrameRateTracker get() {
        return TrackFactory.create(this.playerEngine.get(), this.timeProvider.get());
    }

    public static TrackFactory create(pq.Provider<PlayerEngine> playerEngineProvider, pq.Provider<TimeProvider> timeProviderProvider) {
        return new TrackFactory(playerEngineProvider, timeProviderProvider);
    }

    /**
     * Engine comes before time provider, as in the tracker constructor.
     */
    public static FrameRateTracker create(PlayerEngine playerEngine, TimeProvider timeProvider) {
        return new FrameRateTracker(playerEngine, timeProvider);
    }
}
