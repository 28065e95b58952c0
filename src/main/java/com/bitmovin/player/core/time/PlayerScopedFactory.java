package com.bitmovin.player.core.time;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.events.PlayerEventEmitter;
import com.bitmovin.player.core.state.PlayerStore;

/**
 * Builds a new TimeChangedEmitter on every get() call, pulling each dependency from its provider
 * at that moment.
 */
public final class PlayerScopedFactory implements to.c_2 {
    private final pq.a_2<PlayerConfig> config;
    private final pq.a_2<PlayerEventEmitter> eventEmitter;
    private final pq.a_2<PlayerStore> store;
    private final pq.a_2<ScopeProvider> scopeProvider;

    /**
     * The constructor takes the providers in a different order than the fields are declared;
     * create() and callers must keep this order.
     */
    public PlayerScopedFactory(pq.a_2<ScopeProvider> scopeProvider, pq.a_2<PlayerStore> store, pq.a_2<PlayerConfig> config, pq.a_2<PlayerEventEmitter> eventEmitter) {
        this.scopeProvider = scopeProvider;
        this.store = store;
        this.config = config;
        this.eventEmitter = eventEmitter;
    }

    public static PlayerScopedFactory create(pq.a_2<ScopeProvider> scopeProvider, pq.a_2<PlayerStore> store, pq.a_2<PlayerConfig> config, pq.a_2<PlayerEventEmitter> eventEmitter) {
        return new PlayerScopedFactory(scopeProvider, store, config, eventEmitter);
    }

    /**
     * Creates the emitter directly from resolved dependencies, bypassing the providers.
     */
    public static TimeChangedEmitter newInstance(ScopeProvider scopeProvider, PlayerStore playerStore, PlayerConfig playerConfig, PlayerEventEmitter playerEventEmitter) {
        return new TimeChangedEmitter(scopeProvider, playerStore, playerConfig, playerEventEmitter);
    }

    @Override
    public TimeChangedEmitter get() {
        return newInstance(this.scopeProvider.get(), this.store.get(), this.config.get(), this.eventEmitter.get());
    }
}
