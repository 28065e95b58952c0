/*
 * Yields a PlaybackService by passing a CastPlaybackService and a LiveTimeSource to
 * PlaybackServiceFactory.attachTimeService. get resolves both providers and defers to the static
 * provideLoader, which also null-checks the result.
 */
package com.bitmovin.player.core.di2;

import com.bitmovin.player.core.playback.CastPlaybackService;
import com.bitmovin.player.core.playback.PlaybackService;
import com.bitmovin.player.core.time.LiveTimeSource;

public final class LoaderFactory implements javax.inject.Provider<PlaybackService> {
    private final javax.inject.Provider<CastPlaybackService> castPlaybackServiceProvider;
    private final javax.inject.Provider<LiveTimeSource> liveTimeSourceProvider;

    /**
     * The cast playback service comes first and the live time source second, as in
     * provideLoader.
     */
    public LoaderFactory(javax.inject.Provider<CastPlaybackService> castPlaybackServiceProvider, javax.inject.Provider<LiveTimeSource> liveTimeSourceProvider) {
        this.castPlaybackServiceProvider = castPlaybackServiceProvider;
        this.liveTimeSourceProvider = liveTimeSourceProvider;
    }

    @Override // javax.inject.Provider
    public PlaybackService get() {
        // Both providers are queried on every call and nothing is stored between calls. Repeated
        // gets return whatever attachTimeService builds each time.
        return provideLoader(this.castPlaybackServiceProvider.get(), this.liveTimeSourceProvider.get());
    }

    public static LoaderFactory create(javax.inject.Provider<CastPlaybackService> castPlaybackServiceProvider, javax.inject.Provider<LiveTimeSource> liveTimeSourceProvider) {
        return new LoaderFactory(castPlaybackServiceProvider, liveTimeSourceProvider);
    }

    /**
     * Because provideLoader is static, it can be called directly with already built arguments,
     * skipping the providers.
     */
    public static PlaybackService provideLoader(CastPlaybackService castPlaybackService, LiveTimeSource liveTimeSource) {
        // The result passes through checkNotNullFromProvides before it is returned.
        PlaybackService playbackService = PlaybackServiceFactory.PlaybackServiceFactoryCompanion.attachTimeService(castPlaybackService, liveTimeSource);
        // If attachTimeService returns null, this throws NullPointerException instead of letting
        // null reach the injection site.
        dagger.internal.Preconditions.checkNotNullFromProvides(playbackService);
        return playbackService;
    }
}
