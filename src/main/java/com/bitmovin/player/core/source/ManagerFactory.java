/*
 * Supplies a DiscontinuityReporter built from the player store, the source provider and the player
 * engine. The constructor and create only keep the providers. get resolves them on each call
 * before newInstance builds a new reporter.
 */
package com.bitmovin.player.core.source;

import com.bitmovin.player.core.exoplayer.PlayerEngine;
import com.bitmovin.player.core.playback.SourceProvider;
import com.bitmovin.player.core.state.PlayerStore;

public final class ManagerFactory implements javax.inject.Provider {
  private final javax.inject.Provider<PlayerStore> storeProvider;

  private final javax.inject.Provider<SourceProvider> sourceProviderProvider;

  private final javax.inject.Provider<PlayerEngine> playerEngineProvider;

  public ManagerFactory(javax.inject.Provider<PlayerStore> storeProvider,
      javax.inject.Provider<SourceProvider> sourceProviderProvider,
      javax.inject.Provider<PlayerEngine> playerEngineProvider) {
    this.storeProvider = storeProvider;
    this.sourceProviderProvider = sourceProviderProvider;
    this.playerEngineProvider = playerEngineProvider;
  }

  @Override
  public DiscontinuityReporter get() {
    return newInstance(storeProvider.get(), sourceProviderProvider.get(), playerEngineProvider.get());
  }

  public static ManagerFactory create(javax.inject.Provider<PlayerStore> storeProvider,
      javax.inject.Provider<SourceProvider> sourceProviderProvider,
      javax.inject.Provider<PlayerEngine> playerEngineProvider) {
    return new ManagerFactory(storeProvider, sourceProviderProvider, playerEngineProvider);
  }

  /**
   * Can be called without the factory when the store, source provider and engine are already
   * resolved. It does no checks and forwards them in this order.
   */
  public static DiscontinuityReporter newInstance(PlayerStore store,
      SourceProvider sourceProvider, PlayerEngine playerEngine) {
    return new DiscontinuityReporter(store, sourceProvider, playerEngine);
  }
}
