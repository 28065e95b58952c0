/*
 * Dependency-injection factory that builds a TimeChangedEmitter from a scope provider, a player
 * store, a player config and an event emitter. The constructor and create only keep the four
 * providers. get resolves each provider when called and passes the results to newInstance, so
 * every call constructs a new emitter. newInstance can also be called directly with dependencies
 * already in hand.
 */
package com.bitmovin.player.core.time;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.events.PlayerEventEmitter;
import com.bitmovin.player.core.state.PlayerStore;

public final class PlayerScopedFactory implements javax.inject.Provider {
    private final javax.inject.Provider<PlayerConfig> config;
    private final javax.inject.Provider<PlayerEventEmitter> eventEmitter;
    private final javax.inject.Provider<PlayerStore> store;
    private final javax.inject.Provider<ScopeProvider> scopeProvider;

    public PlayerScopedFactory(javax.inject.Provider<ScopeProvider> scopeProvider, javax.inject.Provider<PlayerStore> store, javax.inject.Provider<PlayerConfig> config, javax.inject.Provider<PlayerEventEmitter> eventEmitter) {
        this.scopeProvider = scopeProvider;
        this.store = store;
        this.config = config;
        this.eventEmitter = eventEmitter;
    }

    public static PlayerScopedFactory create(javax.inject.Provider<ScopeProvider> scopeProvider, javax.inject.Provider<PlayerStore> store, javax.inject.Provider<PlayerConfig> config, javax.inject.Provider<PlayerEventEmitter> eventEmitter) {
        return new PlayerScopedFactory(scopeProvider, store, config, eventEmitter);
    }

    /**
     * The parameters follow the same order as the constructor and create: scope, store, config,
     * emitter.
     */
    public static TimeChangedEmitter newInstance(ScopeProvider scopeProvider, PlayerStore playerStore, PlayerConfig playerConfig, PlayerEventEmitter playerEventEmitter) {
        return new TimeChangedEmitter(scopeProvider, playerStore, playerConfig, playerEventEmitter);
    }

    @Override
    public TimeChangedEmitter get() {
        // The providers are resolved here rather than at construction, so the emitter receives
        // whatever each provider returns at the time of this call.
        return newInstance(this.scopeProvider.get(), this.store.get(), this.config.get(), this.eventEmitter.get());
    }
}
