/*
 * Exposes the RemoteSelectedSubtitleTrackProcessor held by PlayerServiceAccessors as an injection
 * Provider. The accessors are fixed at construction, and get() forwards to the static provide
 * method so both entry points do the same lookup.
 */
package com.bitmovin.player.core.di2;

import com.bitmovin.player.core.subtitle.RemoteSelectedSubtitleTrackProcessor;

public final class ScopeProvider2 implements javax.inject.Provider {
    private final PlayerServiceAccessors playerServiceAccessors;

    public ScopeProvider2(PlayerServiceAccessors playerServiceAccessors) {
        this.playerServiceAccessors = playerServiceAccessors;
    }

    /**
     * Delegates to getRemoteSelectedSubtitleTrackProcessor() on each call. Instance sharing depends on
     * PlayerServiceAccessors.
     */
    public static RemoteSelectedSubtitleTrackProcessor provideRemoteSelectedSubtitleTrackProcessor(PlayerServiceAccessors playerServiceAccessors) {
        // No null check is applied here, unlike the factory-backed providers, so a null processor
        // is passed through.
        return playerServiceAccessors.getRemoteSelectedSubtitleTrackProcessor();
    }

    @Override
    public RemoteSelectedSubtitleTrackProcessor get() {
        return provideRemoteSelectedSubtitleTrackProcessor(this.playerServiceAccessors);
    }

    /**
     * Builds a new provider without performing any lookup.
     */
    public static ScopeProvider2 create(PlayerServiceAccessors playerServiceAccessors) {
        return new ScopeProvider2(playerServiceAccessors);
    }
}
