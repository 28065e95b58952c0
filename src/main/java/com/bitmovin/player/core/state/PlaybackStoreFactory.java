/*
 * Provider that builds a PlaybackStore from a state holder and a PlayerStateStore2, each taken
 * from its own provider. get() asks both providers anew on every call, so whether instances are
 * shared depends on those providers. newInstance builds the same object from values already in
 * hand, and create is a plain constructor call.
 */
package com.bitmovin.player.core.state;

/**
 * Builds a new PlaybackStore on every get() call over the player's state holder, registering the
 * playlist's playback state in it.
 */
public final class PlaybackStoreFactory implements javax.inject.Provider {
    private final javax.inject.Provider<? extends PlayerStateHolder> holder;
    private final javax.inject.Provider<PlayerStateStore2> playbackState;

    public PlaybackStoreFactory(javax.inject.Provider<? extends PlayerStateHolder> holder,
            javax.inject.Provider<PlayerStateStore2> playbackState) {
        this.holder = holder;
        this.playbackState = playbackState;
    }

    public static PlaybackStoreFactory create(javax.inject.Provider<? extends PlayerStateHolder> holder,
            javax.inject.Provider<PlayerStateStore2> playbackState) {
        return new PlaybackStoreFactory(holder, playbackState);
    }

    public static PlaybackStore newInstance(PlayerStateHolder holder, PlayerStateStore2 playbackState) {
        return new PlaybackStore(holder, playbackState);
    }

    @Override
    public PlaybackStore get() {
        return newInstance(this.holder.get(), this.playbackState.get());
    }
}
