package com.bitmovin.player.core.source;

import com.bitmovin.player.core.playback.ConfigService;

/**
 * Builds a CompositeLoaderFactory whose only dependency is the ConfigService.
 */
public final class AdapterFactory implements to.c_2 {
  private final pq.a_2<ConfigService> configServiceProvider;

  public AdapterFactory(pq.a_2<ConfigService> configServiceProvider) {
    this.configServiceProvider = configServiceProvider;
  }

  @Override
  public CompositeLoaderFactory get() {
    // The ConfigService is resolved on every get() call, not once when this factory is built.
    return newInstance(configServiceProvider.get());
  }

  public static AdapterFactory create(pq.a_2<ConfigService> configServiceProvider) {
    return new AdapterFactory(configServiceProvider);
  }

  public static CompositeLoaderFactory newInstance(ConfigService configService) {
    return new CompositeLoaderFactory(configService);
  }
}
