package com.bitmovin.player.core.macro;

import com.bitmovin.player.core.advertising2.VastMacroConfig;

/**
 * Builds a VastMacroResolver from a provided VastMacroConfig; the config is fetched again on every
 * get call.
 */
public final class ProviderFactory implements javax.inject.Provider {
  private final javax.inject.Provider<VastMacroConfig> sourceProvider;

  public ProviderFactory(javax.inject.Provider<VastMacroConfig> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public VastMacroResolver get() {
    return newInstance(this.sourceProvider.get());
  }

  public static ProviderFactory create(javax.inject.Provider<VastMacroConfig> sourceProvider) {
    return new ProviderFactory(sourceProvider);
  }

  /**
   * Static entry point so callers can build a resolver without going through a provider.
   */
  public static VastMacroResolver newInstance(VastMacroConfig vastMacroConfig) {
    return new VastMacroResolver(vastMacroConfig);
  }
}
