package com.bitmovin.player.core.di2;

import com.bitmovin.player.core.playback.PlaybackController;
import com.bitmovin.player.core.playback.PlaybackService;
import com.bitmovin.player.core.time.LiveTimeSource;

/**
 * Builds a PlaybackService from a PlaybackController and a LiveTimeSource.
 */
public final class SegmentProvider implements to.c_2 {
    private final pq.a_2<PlaybackController> playbackController;
    private final pq.a_2<LiveTimeSource> liveTimeSource;

    public SegmentProvider(pq.a_2<PlaybackController> playbackController, pq.a_2<LiveTimeSource> liveTimeSource) {
        this.playbackController = playbackController;
        this.liveTimeSource = liveTimeSource;
    }

    @Override
    public PlaybackService get() {
        // Resolves both dependencies on each call and creates a new service each time, unlike
        // ScheduleProvider, which reads an existing one.
        return providePlaybackService(this.playbackController.get(), this.liveTimeSource.get());
    }

    public static SegmentProvider create(pq.a_2<PlaybackController> playbackController, pq.a_2<LiveTimeSource> liveTimeSource) {
        SegmentProvider segmentProvider = new SegmentProvider(playbackController, liveTimeSource);
        return segmentProvider;
    }

    /**
     * Creation is delegated to PlaylistFactory.instance.createPlaybackService with the controller
     * first and the time source second.
     */
    public static PlaybackService providePlaybackService(PlaybackController playbackController, LiveTimeSource liveTimeSource) {
        PlaybackService playbackService = PlaylistFactory.instance.createPlaybackService(playbackController, liveTimeSource);
        ai.h_2.e(playbackService);
        return playbackService;
    }
}
