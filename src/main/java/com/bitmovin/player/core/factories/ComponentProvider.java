package com.bitmovin.player.core.factories;

import com.bitmovin.player.core.exoplayer.PlayerEngine;
import com.bitmovin.player.core.events.PlayerEventEmitter;
import com.bitmovin.player.core.playback.SourceProvider;
import com.bitmovin.player.core.state.PlayerStore;

/**
 * Builds a PlaylistTransitionReporter from the store, engine, event emitter and source provider.
 */
public final class ComponentProvider implements to.c_2 {
    private final pq.a_2<PlayerStore> playerStore;
    private final pq.a_2<PlayerEngine> playerEngine;
    private final pq.a_2<PlayerEventEmitter> eventEmitter;
    private final pq.a_2<SourceProvider> sourceProvider;

    public ComponentProvider(pq.a_2<PlayerStore> playerStore, pq.a_2<PlayerEngine> playerEngine, pq.a_2<PlayerEventEmitter> eventEmitter, pq.a_2<SourceProvider> sourceProvider) {
        this.playerStore = playerStore;
        this.playerEngine = playerEngine;
        this.eventEmitter = eventEmitter;
        this.sourceProvider = sourceProvider;
    }

    @Override
    public PlaylistTransitionReporter get() {
        // Each call resolves all four providers and creates a new reporter, so no instance is
        // shared between calls. The argument order must follow the newInstance signature.
        return newInstance(this.playerStore.get(), this.playerEngine.get(), this.eventEmitter.get(), this.sourceProvider.get());
    }

    public static ComponentProvider create(pq.a_2<PlayerStore> playerStore, pq.a_2<PlayerEngine> playerEngine, pq.a_2<PlayerEventEmitter> eventEmitter, pq.a_2<SourceProvider> sourceProvider) {
        ComponentProvider componentProvider = new ComponentProvider(playerStore, playerEngine, eventEmitter, sourceProvider);
        return componentProvider;
    }

    public static PlaylistTransitionReporter newInstance(PlayerStore playerStore, PlayerEngine playerEngine, PlayerEventEmitter playerEventEmitter, SourceProvider sourceProvider) {
        PlaylistTransitionReporter playlistTransitionReporter = new PlaylistTransitionReporter(playerStore, playerEngine, playerEventEmitter, sourceProvider);
        return playlistTransitionReporter;
    }
}
