package com.bitmovin.player.core.subtitle;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.events.SourceEventEmitterInterface;
import com.bitmovin.player.core.state.PlayerStore2;

/**
 * Each get call builds a new AvailableSubtitleTrackProcessor from the current provider values.
 */
public final class ScopedServiceFactory implements javax.inject.Provider {
  private final javax.inject.Provider<PlayerStore2> busProvider;
  private final javax.inject.Provider<SourceEventEmitterInterface> configProvider;
  private final javax.inject.Provider<ScopeProvider> scopeProvider;

  /**
   * Parameter order differs from field declaration order; newInstance expects scope, store, then
   * emitter.
   */
  public ScopedServiceFactory(javax.inject.Provider<ScopeProvider> scopeProvider, javax.inject.Provider<PlayerStore2> busProvider, javax.inject.Provider<SourceEventEmitterInterface> configProvider) {
    this.scopeProvider = scopeProvider;
    this.busProvider = busProvider;
    this.configProvider = configProvider;
  }

  @Override
  public AvailableSubtitleTrackProcessor get() {
    // All three providers are resolved on every call, so nothing is cached between instances.
    return newInstance(this.scopeProvider.get(), this.busProvider.get(), this.configProvider.get());
  }

  public static ScopedServiceFactory create(javax.inject.Provider<ScopeProvider> scopeProvider, javax.inject.Provider<PlayerStore2> busProvider, javax.inject.Provider<SourceEventEmitterInterface> configProvider) {
    return new ScopedServiceFactory(scopeProvider, busProvider, configProvider);
  }

  public static AvailableSubtitleTrackProcessor newInstance(ScopeProvider scopeProvider, PlayerStore2 playerStore2, SourceEventEmitterInterface sourceEventEmitterInterface) {
    return new AvailableSubtitleTrackProcessor(scopeProvider, playerStore2, sourceEventEmitterInterface);
  }
}
