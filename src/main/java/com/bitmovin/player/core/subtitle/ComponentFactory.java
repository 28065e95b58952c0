package com.bitmovin.player.core.subtitle;

import com.bitmovin.player.core.events.PlayerEventEmitter;
import com.bitmovin.player.core.exoplayer.PlayerEngine;
import com.bitmovin.player.core.state.PlayerStore;

/**
 * Creates a fresh CueTracker per get call from store, emitter and engine providers.
 */
public final class ComponentFactory implements javax.inject.Provider {
  private final javax.inject.Provider<PlayerStore> eventsProvider;
  private final javax.inject.Provider<PlayerEventEmitter> sessionProvider;
  private final javax.inject.Provider<PlayerEngine> storageProvider;

  public ComponentFactory(javax.inject.Provider<PlayerStore> eventsProvider, javax.inject.Provider<PlayerEventEmitter> sessionProvider, javax.inject.Provider<PlayerEngine> storageProvider) {
    this.eventsProvider = eventsProvider;
    this.sessionProvider = sessionProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public CueTracker get() {
    // Argument order must match the CueTracker constructor: store, emitter, engine.
    return newInstance(this.eventsProvider.get(), this.sessionProvider.get(), this.storageProvider.get());
  }

  public static ComponentFactory create(javax.inject.Provider<PlayerStore> eventsProvider, javax.inject.Provider<PlayerEventEmitter> sessionProvider, javax.inject.Provider<PlayerEngine> storageProvider) {
    return new ComponentFactory(eventsProvider, sessionProvider, storageProvider);
  }

  /**
   * Direct construction path that skips the providers entirely.
   */
  public static CueTracker newInstance(PlayerStore playerStore, PlayerEventEmitter playerEventEmitter, PlayerEngine playerEngine) {
    return new CueTracker(playerStore, playerEventEmitter, playerEngine);
  }
}
