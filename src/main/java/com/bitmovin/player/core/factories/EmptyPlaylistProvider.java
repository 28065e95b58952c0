package com.bitmovin.player.core.factories;

import com.bitmovin.player.core.events.PlayerEventEmitter;

/**
 * Supplies EmptyPlaylist instances wired to the event emitter.
 */
public final class EmptyPlaylistProvider implements javax.inject.Provider {
    private final javax.inject.Provider<PlayerEventEmitter> eventEmitter;

    public EmptyPlaylistProvider(javax.inject.Provider<PlayerEventEmitter> eventEmitter) {
        this.eventEmitter = eventEmitter;
    }

    @Override
    public EmptyPlaylist get() {
        // Resolves the emitter and builds a new EmptyPlaylist on every call.
        return newInstance(this.eventEmitter.get());
    }

    public static EmptyPlaylistProvider create(javax.inject.Provider<PlayerEventEmitter> eventEmitter) {
        EmptyPlaylistProvider emptyPlaylistProvider = new EmptyPlaylistProvider(eventEmitter);
        return emptyPlaylistProvider;
    }

    public static EmptyPlaylist newInstance(PlayerEventEmitter playerEventEmitter) {
        EmptyPlaylist emptyPlaylist = new EmptyPlaylist(playerEventEmitter);
        return emptyPlaylist;
    }
}
