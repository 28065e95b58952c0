/*
 * Builds CueTracker objects for javax.inject wiring. get() resolves the player store, the event
 * emitter and the player engine from their providers on every call and passes them to newInstance,
 * so each call gets a new tracker over whatever those providers return at that moment.
 */
package com.bitmovin.player.core.subtitle;

import com.bitmovin.player.core.events.PlayerEventEmitter;
import com.bitmovin.player.core.exoplayer.PlayerEngine;
import com.bitmovin.player.core.state.PlayerStore;

public final class ComponentFactory implements javax.inject.Provider {
  private final javax.inject.Provider<PlayerStore> playerStoreProvider;
  private final javax.inject.Provider<PlayerEventEmitter> playerEventEmitterProvider;
  private final javax.inject.Provider<PlayerEngine> playerEngineProvider;

  public ComponentFactory(javax.inject.Provider<PlayerStore> playerStoreProvider, javax.inject.Provider<PlayerEventEmitter> playerEventEmitterProvider, javax.inject.Provider<PlayerEngine> playerEngineProvider) {
    this.playerStoreProvider = playerStoreProvider;
    this.playerEventEmitterProvider = playerEventEmitterProvider;
    this.playerEngineProvider = playerEngineProvider;
  }

  @Override
  public CueTracker get() {
    return newInstance(this.playerStoreProvider.get(), this.playerEventEmitterProvider.get(), this.playerEngineProvider.get());
  }

  public static ComponentFactory create(javax.inject.Provider<PlayerStore> playerStoreProvider, javax.inject.Provider<PlayerEventEmitter> playerEventEmitterProvider, javax.inject.Provider<PlayerEngine> playerEngineProvider) {
    return new ComponentFactory(playerStoreProvider, playerEventEmitterProvider, playerEngineProvider);
  }

  /**
   * Argument order must match the CueTracker constructor: store, emitter, engine.
   */
  public static CueTracker newInstance(PlayerStore playerStore, PlayerEventEmitter playerEventEmitter, PlayerEngine playerEngine) {
    return new CueTracker(playerStore, playerEventEmitter, playerEngine);
  }
}
