/*
 * Supplies a DrmSessionProvider for one source, combining the player config, the player store, the
 * source provider, a DrmSessionManagerProvider and a source event emitter. The constructor and
 * create only hold the providers. get resolves them, and newInstance forwards them to the
 * DrmSessionProvider constructor, so each call yields a new object.
 */
package com.bitmovin.player.core.source;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.core.drm2.DrmSessionManagerProvider;
import com.bitmovin.player.core.events.SourceEventEmitterInterface;
import com.bitmovin.player.core.playback.SourceProvider;
import com.bitmovin.player.core.state.PlayerStore;

/**
 * Builds a DrmSessionProvider from six providers, the first of which supplies the source id string.
 */
public final class SourceItemFactory implements javax.inject.Provider {
  private final javax.inject.Provider<String> sourceIdProvider;

  /**
   * Each DrmSessionProvider gets whatever PlayerConfig the binding returns at that call. Nothing
   * here copies or adjusts it.
   */
  private final javax.inject.Provider<PlayerConfig> playerConfigProvider;

  private final javax.inject.Provider<PlayerStore> storeProvider;

  private final javax.inject.Provider<SourceProvider> sourceProviderProvider;

  /**
   * The DrmSessionManagerProvider instance this yields is passed on as is, and this factory calls
   * nothing on it.
   */
  private final javax.inject.Provider<DrmSessionManagerProvider> drmSessionManagerProvider;

  /**
   * Typed as SourceEventEmitterInterface, not the PlayerEventEmitter taken by the playback
   * factories.
   */
  private final javax.inject.Provider<SourceEventEmitterInterface> eventEmitterProvider;

  public SourceItemFactory(javax.inject.Provider<String> sourceIdProvider,
      javax.inject.Provider<PlayerConfig> playerConfigProvider, javax.inject.Provider<PlayerStore> storeProvider,
      javax.inject.Provider<SourceProvider> sourceProviderProvider,
      javax.inject.Provider<DrmSessionManagerProvider> drmSessionManagerProvider,
      javax.inject.Provider<SourceEventEmitterInterface> eventEmitterProvider) {
    this.sourceIdProvider = sourceIdProvider;
    this.playerConfigProvider = playerConfigProvider;
    this.storeProvider = storeProvider;
    this.sourceProviderProvider = sourceProviderProvider;
    this.drmSessionManagerProvider = drmSessionManagerProvider;
    this.eventEmitterProvider = eventEmitterProvider;
  }

  @Override
  public DrmSessionProvider get() {
    // Every call resolves the id provider again, so the id a DrmSessionProvider receives depends on how
    // that provider is scoped.
    return newInstance(sourceIdProvider.get(), playerConfigProvider.get(), storeProvider.get(), sourceProviderProvider.get(), drmSessionManagerProvider.get(), eventEmitterProvider.get());
  }

  public static SourceItemFactory create(javax.inject.Provider<String> sourceIdProvider,
      javax.inject.Provider<PlayerConfig> playerConfigProvider, javax.inject.Provider<PlayerStore> storeProvider,
      javax.inject.Provider<SourceProvider> sourceProviderProvider,
      javax.inject.Provider<DrmSessionManagerProvider> drmSessionManagerProvider,
      javax.inject.Provider<SourceEventEmitterInterface> eventEmitterProvider) {
    // Resolves nothing, so a missing binding shows up only at the first get call.
    return new SourceItemFactory(sourceIdProvider, playerConfigProvider, storeProvider, sourceProviderProvider, drmSessionManagerProvider, eventEmitterProvider);
  }

  /**
   * The source id is the first parameter and is passed unchanged to the DrmSessionProvider constructor.
   */
  public static DrmSessionProvider newInstance(String sourceId, PlayerConfig playerConfig,
      PlayerStore store, SourceProvider sourceProvider,
      DrmSessionManagerProvider drmSessionManagerProvider,
      SourceEventEmitterInterface eventEmitter) {
    // No argument is checked, so a null from any provider reaches the constructor unchanged.
    return new DrmSessionProvider(sourceId, playerConfig, store, sourceProvider, drmSessionManagerProvider, eventEmitter);
  }
}
