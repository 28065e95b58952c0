/*
 * Builds a PlaybackService by joining a PlaybackController and a LiveTimeSource through
 * PlaylistFactory's attachTimeService. get() resolves the controller first and the time source
 * second from their providers, then passes both to providePlaybackService, which builds the
 * service and rejects a null result. Both providers are queried on every get() call.
 */
package com.bitmovin.player.core.di2;

import com.bitmovin.player.core.playback.PlaybackController;
import com.bitmovin.player.core.playback.PlaybackService;
import com.bitmovin.player.core.time.LiveTimeSource;

public final class SegmentProvider implements javax.inject.Provider {
    private final javax.inject.Provider<PlaybackController> playbackController;
    private final javax.inject.Provider<LiveTimeSource> liveTimeSource;

    public SegmentProvider(javax.inject.Provider<PlaybackController> playbackController, javax.inject.Provider<LiveTimeSource> liveTimeSource) {
        this.playbackController = playbackController;
        this.liveTimeSource = liveTimeSource;
    }

    @Override
    public PlaybackService get() {
        // Java evaluates arguments left to right, so playbackController.get() runs before
        // liveTimeSource.get().
        return providePlaybackService(this.playbackController.get(), this.liveTimeSource.get());
    }

    public static SegmentProvider create(javax.inject.Provider<PlaybackController> playbackController, javax.inject.Provider<LiveTimeSource> liveTimeSource) {
        return new SegmentProvider(playbackController, liveTimeSource);
    }

    /**
     * Creation is delegated to PlaylistFactory's attachTimeService with the controller
     * first and the time source second.
     */
    public static PlaybackService providePlaybackService(PlaybackController playbackController, LiveTimeSource liveTimeSource) {
        PlaybackService playbackService = PlaylistFactory.PlaylistFactoryCompanion.attachTimeService(playbackController, liveTimeSource);
        // Throws NullPointerException if attachTimeService returns null.
        dagger.internal.Preconditions.checkNotNullFromProvides(playbackService);
        return playbackService;
    }
}
