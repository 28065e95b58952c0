package com.bitmovin.player.core.di2;

import com.bitmovin.player.core.playback.CastPlaybackService;
import com.bitmovin.player.core.playback.PlaybackService;
import com.bitmovin.player.core.time.LiveTimeSource;

/**
 * Combines a CastPlaybackService and a LiveTimeSource into a PlaybackService.
 */
public final class LoaderFactory implements to.c_2<PlaybackService> {
    private final pq.a_2<CastPlaybackService> loaderProvider;
    private final pq.a_2<LiveTimeSource> configProvider;

    /**
     * Field names do not match their types: loaderProvider carries the cast service and
     * configProvider the live time source.
     */
    public LoaderFactory(pq.a_2<CastPlaybackService> loaderProvider, pq.a_2<LiveTimeSource> configProvider) {
        this.loaderProvider = loaderProvider;
        this.configProvider = configProvider;
    }

    @Override // pq.a_2
    public PlaybackService get() {
        // The argument order must match provideLoader: cast service first, then live time source.
        return provideLoader(this.loaderProvider.get(), this.configProvider.get());
    }

    public static LoaderFactory create(pq.a_2<CastPlaybackService> loaderProvider, pq.a_2<LiveTimeSource> configProvider) {
        return new LoaderFactory(loaderProvider, configProvider);
    }

    public static PlaybackService provideLoader(CastPlaybackService castPlaybackService, LiveTimeSource liveTimeSource) {
        // The result passes through ai.h_2.e before it is returned.
        PlaybackService playbackService = PlaybackServiceFactory.INSTANCE.provideLoader(castPlaybackService, liveTimeSource);
        ai.h_2.e(playbackService);
        return playbackService;
    }
}
