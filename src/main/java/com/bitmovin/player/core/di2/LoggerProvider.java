/*
 * Exposes the CastPlayer held by PlayerServiceAccessors as an injection Provider; get() forwards
 * to the static provideCastPlayer.
 */
package com.bitmovin.player.core.di2;

import com.bitmovin.player.core.playback.CastPlayer;

public final class LoggerProvider implements javax.inject.Provider {
    private final PlayerServiceAccessors playerServiceAccessors;

    public LoggerProvider(PlayerServiceAccessors playerServiceAccessors) {
        this.playerServiceAccessors = playerServiceAccessors;
    }

    /**
     * Delegates to getCastPlayer() on each call. This class keeps no reference.
     */
    public static CastPlayer provideCastPlayer(PlayerServiceAccessors playerServiceAccessors) {
        // Unlike the factory-backed providers, no null check is made, so a null CastPlayer from
        // the accessors is returned as is.
        return playerServiceAccessors.getCastPlayer();
    }

    @Override
    public CastPlayer get() {
        return provideCastPlayer(this.playerServiceAccessors);
    }

    public static LoggerProvider create(PlayerServiceAccessors playerServiceAccessors) {
        return new LoggerProvider(playerServiceAccessors);
    }
}
