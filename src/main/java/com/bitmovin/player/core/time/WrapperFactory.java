/*
 * Factory that creates a SourceSwitchHandler from a single PlayerStore provider. get resolves the
 * store and constructs a new handler on each call.
 */
package com.bitmovin.player.core.time;

import com.bitmovin.player.core.state.PlayerStore;

public final class WrapperFactory implements javax.inject.Provider {
    private final javax.inject.Provider<PlayerStore> store;

    public WrapperFactory(javax.inject.Provider<PlayerStore> store) {
        this.store = store;
    }

    public static WrapperFactory create(javax.inject.Provider<PlayerStore> store) {
        return new WrapperFactory(store);
    }

    public static SourceSwitchHandler newInstance(PlayerStore store) {
        return new SourceSwitchHandler(store);
    }

    @Override
    public SourceSwitchHandler get() {
        // The store is resolved at call time, so each handler gets whatever store the provider
        // returns at that point.
        return newInstance(this.store.get());
    }
}
