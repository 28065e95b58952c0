/*
 * Provider that builds a PlayerStateStore from a StateStore and a PlayerStateReducer. get() pulls
 * one value from each provider per call, in that order, and passes them to newInstance, which can
 * also be called directly when the values are at hand. create only wraps the constructor.
 */
package com.bitmovin.player.core.state;

/**
 * Builds the player's PlayerStateStore over a state store, registering the player state in it.
 */
public final class PlayerStateStore_Factory implements javax.inject.Provider {
    private final javax.inject.Provider<StateStore> stateStoreProvider;

    private final javax.inject.Provider<PlayerStateReducer> playerStateProvider;

    public PlayerStateStore_Factory(javax.inject.Provider<StateStore> stateStoreProvider,
            javax.inject.Provider<PlayerStateReducer> playerStateProvider) {
        this.stateStoreProvider = stateStoreProvider;
        this.playerStateProvider = playerStateProvider;
    }

    @Override
    public PlayerStateStore get() {
        // Each call yields a new PlayerStateStore, even when both providers return the same
        // objects.
        return newInstance(stateStoreProvider.get(), playerStateProvider.get());
    }

    public static PlayerStateStore_Factory create(javax.inject.Provider<StateStore> stateStoreProvider,
            javax.inject.Provider<PlayerStateReducer> playerStateProvider) {
        return new PlayerStateStore_Factory(stateStoreProvider, playerStateProvider);
    }

    public static PlayerStateStore newInstance(StateStore stateStore, PlayerStateReducer playerState) {
        return new PlayerStateStore(stateStore, playerState);
    }
}
