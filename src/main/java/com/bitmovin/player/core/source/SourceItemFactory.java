package com.bitmovin.player.core.source;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.core.drm2.DrmSessionManagerProvider;
import com.bitmovin.player.core.events.SourceEventEmitterInterface;
import com.bitmovin.player.core.playback.SourceProvider;
import com.bitmovin.player.core.state.PlayerStore;

/**
 * Builds a SourceItem from six providers, the first of which supplies the source id string.
 */
public final class SourceItemFactory implements to.c_2 {
  /**
   * The source id is injected as a plain String, so whichever String binding is in scope
   * determines the id.
   */
  private final pq.a_2<String> sourceIdProvider;

  private final pq.a_2<PlayerConfig> playerConfigProvider;

  private final pq.a_2<PlayerStore> storeProvider;

  private final pq.a_2<SourceProvider> sourceProviderProvider;

  private final pq.a_2<DrmSessionManagerProvider> drmSessionManagerProvider;

  private final pq.a_2<SourceEventEmitterInterface> eventEmitterProvider;

  public SourceItemFactory(pq.a_2<String> sourceIdProvider,
      pq.a_2<PlayerConfig> playerConfigProvider, pq.a_2<PlayerStore> storeProvider,
      pq.a_2<SourceProvider> sourceProviderProvider,
      pq.a_2<DrmSessionManagerProvider> drmSessionManagerProvider,
      pq.a_2<SourceEventEmitterInterface> eventEmitterProvider) {
    this.sourceIdProvider = sourceIdProvider;
    this.playerConfigProvider = playerConfigProvider;
    this.storeProvider = storeProvider;
    this.sourceProviderProvider = sourceProviderProvider;
    this.drmSessionManagerProvider = drmSessionManagerProvider;
    this.eventEmitterProvider = eventEmitterProvider;
  }

  @Override
  public SourceItem get() {
    // Every call resolves the id provider again, so the id a SourceItem receives depends on how
    // that provider is scoped.
    return newInstance(sourceIdProvider.get(), playerConfigProvider.get(), storeProvider.get(), sourceProviderProvider.get(), drmSessionManagerProvider.get(), eventEmitterProvider.get());
  }

  public static SourceItemFactory create(pq.a_2<String> sourceIdProvider,
      pq.a_2<PlayerConfig> playerConfigProvider, pq.a_2<PlayerStore> storeProvider,
      pq.a_2<SourceProvider> sourceProviderProvider,
      pq.a_2<DrmSessionManagerProvider> drmSessionManagerProvider,
      pq.a_2<SourceEventEmitterInterface> eventEmitterProvider) {
    return new SourceItemFactory(sourceIdProvider, playerConfigProvider, storeProvider, sourceProviderProvider, drmSessionManagerProvider, eventEmitterProvider);
  }

  /**
   * The source id is the first parameter and is passed unchanged to the SourceItem constructor.
   */
  public static SourceItem newInstance(String sourceId, PlayerConfig playerConfig,
      PlayerStore store, SourceProvider sourceProvider,
      DrmSessionManagerProvider drmSessionManagerProvider,
      SourceEventEmitterInterface eventEmitter) {
    return new SourceItem(sourceId, playerConfig, store, sourceProvider, drmSessionManagerProvider, eventEmitter);
  }
}
