/*
 * Exposes the CastSink held by PlayerServiceAccessors as an injection Provider; get() forwards to
 * the static provideCastSink with the accessors given at construction.
 */
package com.bitmovin.player.core.di2;

import com.bitmovin.player.core.cast.CastSink;

public final class NetworkProvider implements javax.inject.Provider {
    private final PlayerServiceAccessors playerServiceAccessors;

    public NetworkProvider(PlayerServiceAccessors playerServiceAccessors) {
        this.playerServiceAccessors = playerServiceAccessors;
    }

    /**
     * Returns the result of getCastSink() on each call. Nothing is stored here.
     */
    public static CastSink provideCastSink(PlayerServiceAccessors playerServiceAccessors) {
        // No null check is applied, so a null sink from the accessors is returned unchanged.
        return playerServiceAccessors.getCastSink();
    }

    @Override
    public CastSink get() {
        return provideCastSink(this.playerServiceAccessors);
    }

    public static NetworkProvider create(PlayerServiceAccessors playerServiceAccessors) {
        return new NetworkProvider(playerServiceAccessors);
    }
}
