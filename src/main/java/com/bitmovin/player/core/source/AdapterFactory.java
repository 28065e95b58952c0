/*
 * Supplies a CompositeLoaderFactory whose only dependency is a ConfigService. get resolves that
 * provider, and newInstance constructs the loader factory, so every call creates a fresh one.
 */
package com.bitmovin.player.core.source;

import com.bitmovin.player.core.playback.ConfigService;

public final class AdapterFactory implements javax.inject.Provider {
  private final javax.inject.Provider<ConfigService> configServiceProvider;

  public AdapterFactory(javax.inject.Provider<ConfigService> configServiceProvider) {
    this.configServiceProvider = configServiceProvider;
  }

  @Override
  public CompositeLoaderFactory get() {
    return newInstance(configServiceProvider.get());
  }

  public static AdapterFactory create(javax.inject.Provider<ConfigService> configServiceProvider) {
    return new AdapterFactory(configServiceProvider);
  }

  public static CompositeLoaderFactory newInstance(ConfigService configService) {
    return new CompositeLoaderFactory(configService);
  }
}
