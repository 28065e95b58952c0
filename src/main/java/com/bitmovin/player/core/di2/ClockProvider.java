/*
 * Exposes the time service of PlayerServiceAccessors as a LiveTimeProvider; get() and
 * provideLiveTimeProvider read it through on every call.
 */
package com.bitmovin.player.core.di2;

import com.bitmovin.player.core.time.LiveTimeProvider;

public final class ClockProvider implements javax.inject.Provider {
    private final PlayerServiceAccessors playerServiceAccessors;

    public ClockProvider(PlayerServiceAccessors playerServiceAccessors) {
        this.playerServiceAccessors = playerServiceAccessors;
    }

    public static LiveTimeProvider provideLiveTimeProvider(PlayerServiceAccessors playerServiceAccessors) {
        // Returns getTimeService() directly with no null check and no caching, so instance sharing
        // depends on PlayerServiceAccessors.
        return playerServiceAccessors.getTimeService();
    }

    @Override
    public LiveTimeProvider get() {
        return provideLiveTimeProvider(this.playerServiceAccessors);
    }

    public static ClockProvider create(PlayerServiceAccessors playerServiceAccessors) {
        return new ClockProvider(playerServiceAccessors);
    }
}
