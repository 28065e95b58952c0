package com.bitmovin.player.core.source;

import com.bitmovin.player.core.exoplayer.PlayerEngine;
import com.bitmovin.player.core.playback.SourceProvider;
import com.bitmovin.player.core.state.PlayerStore;

/**
 * Builds a DiscontinuityReporter from the store, the source provider and the engine, resolving
 * each provider on every get() call.
 */
public final class ManagerFactory implements to.c_2 {
  private final pq.a_2<PlayerStore> storeProvider;

  private final pq.a_2<SourceProvider> sourceProviderProvider;

  private final pq.a_2<PlayerEngine> playerEngineProvider;

  public ManagerFactory(pq.a_2<PlayerStore> storeProvider,
      pq.a_2<SourceProvider> sourceProviderProvider,
      pq.a_2<PlayerEngine> playerEngineProvider) {
    this.storeProvider = storeProvider;
    this.sourceProviderProvider = sourceProviderProvider;
    this.playerEngineProvider = playerEngineProvider;
  }

  @Override
  public DiscontinuityReporter get() {
    // Arguments follow the newInstance order: store, source provider, engine.
    return newInstance(storeProvider.get(), sourceProviderProvider.get(), playerEngineProvider.get());
  }

  public static ManagerFactory create(pq.a_2<PlayerStore> storeProvider,
      pq.a_2<SourceProvider> sourceProviderProvider,
      pq.a_2<PlayerEngine> playerEngineProvider) {
    return new ManagerFactory(storeProvider, sourceProviderProvider, playerEngineProvider);
  }

  /**
   * Builds the reporter directly from already-resolved dependencies.
   */
  public static DiscontinuityReporter newInstance(PlayerStore store,
      SourceProvider sourceProvider, PlayerEngine playerEngine) {
    return new DiscontinuityReporter(store, sourceProvider, playerEngine);
  }
}
