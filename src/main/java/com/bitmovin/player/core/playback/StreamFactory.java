/*
 * Supplies an ExoPlayerStateSync that links the player store, the event emitter and the player
 * engine. get resolves the three providers, and newInstance constructs the sync object, a new one
 * on every call.
 */
package com.bitmovin.player.core.playback;

import com.bitmovin.player.core.events.PlayerEventEmitter;
import com.bitmovin.player.core.exoplayer.PlayerEngine;
import com.bitmovin.player.core.state.PlayerStore;

public final class StreamFactory implements javax.inject.Provider {
  private final javax.inject.Provider<PlayerStore> storeProvider;

  private final javax.inject.Provider<PlayerEventEmitter> eventEmitterProvider;

  private final javax.inject.Provider<PlayerEngine> playerEngineProvider;

  public StreamFactory(javax.inject.Provider<PlayerStore> storeProvider,
      javax.inject.Provider<PlayerEventEmitter> eventEmitterProvider,
      javax.inject.Provider<PlayerEngine> playerEngineProvider) {
    this.storeProvider = storeProvider;
    this.eventEmitterProvider = eventEmitterProvider;
    this.playerEngineProvider = playerEngineProvider;
  }

  @Override
  public ExoPlayerStateSync get() {
    // When two syncs are requested, each receives whatever engine instance the provider returns at
    // that moment. This factory keeps no record of earlier results.
    return newInstance(storeProvider.get(), eventEmitterProvider.get(), playerEngineProvider.get());
  }

  public static StreamFactory create(javax.inject.Provider<PlayerStore> storeProvider,
      javax.inject.Provider<PlayerEventEmitter> eventEmitterProvider,
      javax.inject.Provider<PlayerEngine> playerEngineProvider) {
    return new StreamFactory(storeProvider, eventEmitterProvider, playerEngineProvider);
  }

  public static ExoPlayerStateSync newInstance(PlayerStore store,
      PlayerEventEmitter eventEmitter, PlayerEngine playerEngine) {
    return new ExoPlayerStateSync(store, eventEmitter, playerEngine);
  }
}
