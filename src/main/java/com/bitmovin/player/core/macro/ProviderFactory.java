/*
 * Supplies VastMacroResolver instances for javax.inject wiring: get() takes a VastMacroConfig from
 * the held provider and passes it to newInstance, so each call builds a new resolver and nothing
 * is cached here. Callers that already hold a config can call newInstance directly and skip the
 * provider.
 */
package com.bitmovin.player.core.macro;

import com.bitmovin.player.core.advertising2.VastMacroConfig;

public final class ProviderFactory implements javax.inject.Provider {
  private final javax.inject.Provider<VastMacroConfig> vastMacroConfigProvider;

  public ProviderFactory(javax.inject.Provider<VastMacroConfig> vastMacroConfigProvider) {
    this.vastMacroConfigProvider = vastMacroConfigProvider;
  }

  @Override
  public VastMacroResolver get() {
    return newInstance(this.vastMacroConfigProvider.get());
  }

  public static ProviderFactory create(javax.inject.Provider<VastMacroConfig> vastMacroConfigProvider) {
    return new ProviderFactory(vastMacroConfigProvider);
  }

  public static VastMacroResolver newInstance(VastMacroConfig vastMacroConfig) {
    return new VastMacroResolver(vastMacroConfig);
  }
}
