/*
 * Creates FrameRateTracker objects for dependency injection from a player engine provider and a
 * time provider. get() resolves both providers on each call and constructs the tracker through the
 * instance-taking create. The provider-taking create builds this factory.
 */
package com.bitmovin.player.core.videoquality;

import com.bitmovin.player.core.exoplayer.PlayerEngine;
import com.bitmovin.player.core.media.TimeProvider;

public final class TrackFactory implements dagger.internal.Factory<FrameRateTracker> {
    private final javax.inject.Provider<PlayerEngine> playerEngine;
    private final javax.inject.Provider<TimeProvider> timeProvider;

    public TrackFactory(javax.inject.Provider<PlayerEngine> playerEngine, javax.inject.Provider<TimeProvider> timeProvider) {
        this.playerEngine = playerEngine;
        this.timeProvider = timeProvider;
    }

    @Override
    public FrameRateTracker get() {
        // Each call yields a new FrameRateTracker, built from whatever the two providers return at
        // that moment.
        return TrackFactory.create(this.playerEngine.get(), this.timeProvider.get());
    }

    public static TrackFactory create(javax.inject.Provider<PlayerEngine> playerEngineProvider, javax.inject.Provider<TimeProvider> timeProviderProvider) {
        return new TrackFactory(playerEngineProvider, timeProviderProvider);
    }

    /**
     * The engine comes first and the time provider second, as in the tracker constructor.
     */
    public static FrameRateTracker create(PlayerEngine playerEngine, TimeProvider timeProvider) {
        return new FrameRateTracker(playerEngine, timeProvider);
    }
}
