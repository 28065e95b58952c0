package com.bitmovin.player.core.subtitle;

import com.bitmovin.player.core.events.PlayerEventEmitter;
import com.bitmovin.player.core.exoplayer.PlayerEngine;
import com.bitmovin.player.core.state.PlayerStore;

/**
 * Creates a fresh CueTracker per get call from store, emitter and engine providers.
 */
public final class ComponentFactory implements to.c_2 {
  private final pq.a_2<PlayerStore> eventsProvider;
  private final pq.a_2<PlayerEventEmitter> sessionProvider;
  private final pq.a_2<PlayerEngine> storageProvider;

  public ComponentFactory(pq.a_2<PlayerStore> eventsProvider, pq.a_2<PlayerEventEmitter> sessionProvider, pq.a_2<PlayerEngine> storageProvider) {
    this.eventsProvider = eventsProvider;
    this.sessionProvider = sessionProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public CueTracker get() {
    // Argument order must match the CueTracker constructor: store, emitter, engine.
    return newInstance(this.eventsProvider.get(), this.sessionProvider.get(), this.storageProvider.get());
  }

  public static ComponentFactory create(pq.a_2<PlayerStore> eventsProvider, pq.a_2<PlayerEventEmitter> sessionProvider, pq.a_2<PlayerEngine> storageProvider) {
    return new ComponentFactory(eventsProvider, sessionProvider, storageProvider);
  }

  /**
   * Direct construction path that skips the providers entirely.
   */
  public static CueTracker newInstance(PlayerStore playerStore, PlayerEventEmitter playerEventEmitter, PlayerEngine playerEngine) {
    return new CueTracker(playerStore, playerEventEmitter, playerEngine);
  }
}
