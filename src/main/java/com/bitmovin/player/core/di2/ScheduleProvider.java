/*
 * Exposes the PlaybackService held by PlayerServiceAccessors as an injection Provider; get()
 * forwards to providePlaybackService.
 */
package com.bitmovin.player.core.di2;

import com.bitmovin.player.core.playback.PlaybackService;

public final class ScheduleProvider implements javax.inject.Provider {
    private final PlayerServiceAccessors playerServiceAccessors;

    public ScheduleProvider(PlayerServiceAccessors playerServiceAccessors) {
        this.playerServiceAccessors = playerServiceAccessors;
    }

    public static PlaybackService providePlaybackService(PlayerServiceAccessors playerServiceAccessors) {
        // Returned directly with no null check or caching, so whether callers share one service
        // depends on PlayerServiceAccessors.
        return playerServiceAccessors.getPlaybackService();
    }

    @Override
    public PlaybackService get() {
        return providePlaybackService(this.playerServiceAccessors);
    }

    public static ScheduleProvider create(PlayerServiceAccessors playerServiceAccessors) {
        return new ScheduleProvider(playerServiceAccessors);
    }
}
