/*
 * Exposes the CastPlaybackCoordinator kept by PlayerServiceAccessors as an injection Provider. The
 * accessors object is set once in the constructor, and get() forwards to the static provide method
 * so both paths perform the same lookup.
 */
package com.bitmovin.player.core.di2;

import com.bitmovin.player.core.cast.CastPlaybackCoordinator;

public final class ConnectionProvider implements javax.inject.Provider {
    private final PlayerServiceAccessors playerServiceAccessors;

    public ConnectionProvider(PlayerServiceAccessors playerServiceAccessors) {
        this.playerServiceAccessors = playerServiceAccessors;
    }

    /**
     * Delegates to getCastPlaybackCoordinator() on each call. Any instance sharing depends on
     * PlayerServiceAccessors.
     */
    public static CastPlaybackCoordinator provideCastPlaybackCoordinator(PlayerServiceAccessors playerServiceAccessors) {
        // No null check is made here, so a null coordinator from the accessors is passed on
        // unchanged.
        return playerServiceAccessors.getCastPlaybackCoordinator();
    }

    @Override
    public CastPlaybackCoordinator get() {
        return provideCastPlaybackCoordinator(this.playerServiceAccessors);
    }

    public static ConnectionProvider create(PlayerServiceAccessors playerServiceAccessors) {
        return new ConnectionProvider(playerServiceAccessors);
    }
}
