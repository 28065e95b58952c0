/*
 * Constructs a PlaylistTransitionReporter from a PlayerStore, a PlayerEngine, a PlayerEventEmitter
 * from the events package and a SourceProvider. Each dependency comes from its own provider; get()
 * resolves all four in that order on every call and passes them to newInstance, which calls the
 * constructor directly, so every get() yields a new reporter.
 */
package com.bitmovin.player.core.factories;

import com.bitmovin.player.core.exoplayer.PlayerEngine;
import com.bitmovin.player.core.events.PlayerEventEmitter;
import com.bitmovin.player.core.playback.SourceProvider;
import com.bitmovin.player.core.state.PlayerStore;

public final class ComponentProvider implements javax.inject.Provider {
    private final javax.inject.Provider<PlayerStore> playerStore;
    private final javax.inject.Provider<PlayerEngine> playerEngine;
    /**
     * This PlayerEventEmitter is the events package type, not the cast package type of the same
     * simple name.
     */
    private final javax.inject.Provider<PlayerEventEmitter> eventEmitter;
    private final javax.inject.Provider<SourceProvider> sourceProvider;

    public ComponentProvider(javax.inject.Provider<PlayerStore> playerStore, javax.inject.Provider<PlayerEngine> playerEngine, javax.inject.Provider<PlayerEventEmitter> eventEmitter, javax.inject.Provider<SourceProvider> sourceProvider) {
        this.playerStore = playerStore;
        this.playerEngine = playerEngine;
        this.eventEmitter = eventEmitter;
        this.sourceProvider = sourceProvider;
    }

    @Override
    public PlaylistTransitionReporter get() {
        return newInstance(this.playerStore.get(), this.playerEngine.get(), this.eventEmitter.get(), this.sourceProvider.get());
    }

    public static ComponentProvider create(javax.inject.Provider<PlayerStore> playerStore, javax.inject.Provider<PlayerEngine> playerEngine, javax.inject.Provider<PlayerEventEmitter> eventEmitter, javax.inject.Provider<SourceProvider> sourceProvider) {
        return new ComponentProvider(playerStore, playerEngine, eventEmitter, sourceProvider);
    }

    /**
     * Can also be called directly with ready-made dependencies; no null checks are made, so nulls
     * reach the constructor unchanged.
     */
    public static PlaylistTransitionReporter newInstance(PlayerStore playerStore, PlayerEngine playerEngine, PlayerEventEmitter playerEventEmitter, SourceProvider sourceProvider) {
        return new PlaylistTransitionReporter(playerStore, playerEngine, playerEventEmitter, sourceProvider);
    }
}
