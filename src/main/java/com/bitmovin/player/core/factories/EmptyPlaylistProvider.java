/*
 * Creates a new EmptyPlaylist around a PlayerEventEmitter from the events package; get() resolves
 * the emitter from its provider and forwards it to newInstance.
 */
package com.bitmovin.player.core.factories;

import com.bitmovin.player.core.events.PlayerEventEmitter;

public final class EmptyPlaylistProvider implements javax.inject.Provider {
    private final javax.inject.Provider<PlayerEventEmitter> eventEmitter;

    public EmptyPlaylistProvider(javax.inject.Provider<PlayerEventEmitter> eventEmitter) {
        this.eventEmitter = eventEmitter;
    }

    @Override
    public EmptyPlaylist get() {
        return newInstance(this.eventEmitter.get());
    }

    public static EmptyPlaylistProvider create(javax.inject.Provider<PlayerEventEmitter> eventEmitter) {
        return new EmptyPlaylistProvider(eventEmitter);
    }

    /**
     * Calls the constructor directly, so each call returns a distinct EmptyPlaylist.
     */
    public static EmptyPlaylist newInstance(PlayerEventEmitter playerEventEmitter) {
        return new EmptyPlaylist(playerEventEmitter);
    }
}
