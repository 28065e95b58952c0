/*
 * Supplies the RemoteSelectedAudioTrackProcessor held by a PlayerServiceAccessors as an injection
 * Provider. The accessors object is fixed at construction, and both get() and the static provide
 * method read through it on each call.
 */
package com.bitmovin.player.core.di2;

import com.bitmovin.player.core.audio.RemoteSelectedAudioTrackProcessor;

public final class AdapterProvider implements javax.inject.Provider {
    private final PlayerServiceAccessors playerServiceAccessors;

    public AdapterProvider(PlayerServiceAccessors playerServiceAccessors) {
        this.playerServiceAccessors = playerServiceAccessors;
    }

    /**
     * Delegates to getRemoteSelectedAudioTrackProcessor() on each call. Instance sharing depends on
     * PlayerServiceAccessors.
     */
    public static RemoteSelectedAudioTrackProcessor provideRemoteSelectedAudioTrackProcessor(PlayerServiceAccessors playerServiceAccessors) {
        return playerServiceAccessors.getRemoteSelectedAudioTrackProcessor();
    }

    @Override
    public RemoteSelectedAudioTrackProcessor get() {
        return provideRemoteSelectedAudioTrackProcessor(this.playerServiceAccessors);
    }

    /**
     * Static factory that wraps the given accessors in a new provider; no lookup happens until
     * get() runs.
     */
    public static AdapterProvider create(PlayerServiceAccessors playerServiceAccessors) {
        return new AdapterProvider(playerServiceAccessors);
    }
}
