package com.bitmovin.player.core.di2;

import com.bitmovin.player.core.playback.CastPlaybackService;
import com.bitmovin.player.core.playback.PlaybackService;
import com.bitmovin.player.core.time.LiveTimeSource;

/**
 * Combines a CastPlaybackService and a LiveTimeSource into a PlaybackService.
 */
public final class LoaderFactory implements javax.inject.Provider<PlaybackService> {
    private final javax.inject.Provider<CastPlaybackService> loaderProvider;
    private final javax.inject.Provider<LiveTimeSource> configProvider;

    /**
     * Field names do not match their types: loaderProvider carries the cast service and
     * configProvider the live time source.
     */
    public LoaderFactory(javax.inject.Provider<CastPlaybackService> loaderProvider, javax.inject.Provider<LiveTimeSource> configProvider) {
        this.loaderProvider = loaderProvider;
        this.configProvider = configProvider;
    }

    @Override // javax.inject.Provider
    public PlaybackService get() {
        // The argument order must match provideLoader: cast service first, then live time source.
        return provideLoader(this.loaderProvider.get(), this.configProvider.get());
    }

    public static LoaderFactory create(javax.inject.Provider<CastPlaybackService> loaderProvider, javax.inject.Provider<LiveTimeSource> configProvider) {
        return new LoaderFactory(loaderProvider, configProvider);
    }

    public static PlaybackService provideLoader(CastPlaybackService castPlaybackService, LiveTimeSource liveTimeSource) {
        // The result passes through checkNotNullFromProvides before it is returned.
        PlaybackService playbackService = PlaybackServiceFactory.PlaybackServiceFactoryCompanion.attachTimeService(castPlaybackService, liveTimeSource);
        dagger.internal.Preconditions.checkNotNullFromProvides(playbackService);
        return playbackService;
    }
}
