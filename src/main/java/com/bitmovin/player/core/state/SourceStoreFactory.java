/*
 * Provider that combines a PlayerStore with a SourceStateStore2 into a SourceStateStore. get()
 * takes the store and the source state from their providers, in that order, and hands both to
 * newInstance. Nothing is cached, so each get() yields a new SourceStateStore over whatever the
 * providers return.
 */
package com.bitmovin.player.core.state;

/**
 * Builds the source's store: the playlist's store with the source's own state added under the
 * source id, so the source's components read and dispatch through one store.
 */
public final class SourceStoreFactory implements javax.inject.Provider<SourceStateStore> {
    /**
     * Typed as PlayerStore, so any store that holds the player and playback state can back the
     * source's store.
     */
    private final javax.inject.Provider<PlayerStore> playlistStoreProvider;
    private final javax.inject.Provider<SourceStateStore2> sourceStateProvider;

    public SourceStoreFactory(javax.inject.Provider<PlayerStore> playlistStoreProvider,
            javax.inject.Provider<SourceStateStore2> sourceStateProvider) {
        this.playlistStoreProvider = playlistStoreProvider;
        this.sourceStateProvider = sourceStateProvider;
    }

    @Override // javax.inject.Provider
    public SourceStateStore get() {
        return newInstance(this.playlistStoreProvider.get(), this.sourceStateProvider.get());
    }

    public static SourceStoreFactory create(javax.inject.Provider<PlayerStore> playlistStoreProvider,
            javax.inject.Provider<SourceStateStore2> sourceStateProvider) {
        return new SourceStoreFactory(playlistStoreProvider, sourceStateProvider);
    }

    public static SourceStateStore newInstance(PlayerStore playlistStore, SourceStateStore2 sourceState) {
        return new SourceStateStore(playlistStore, sourceState);
    }
}
