package com.bitmovin.player.core.subtitle;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.events.SourceEventEmitterInterface;
import com.bitmovin.player.core.state.PlayerStore2;

/**
 * Each get call builds a new AvailableSubtitleTrackProcessor from the current provider values.
 */
public final class ScopedServiceFactory implements to.c_2 {
  private final pq.a_2<PlayerStore2> busProvider;
  private final pq.a_2<SourceEventEmitterInterface> configProvider;
  private final pq.a_2<ScopeProvider> scopeProvider;

  /**
   * Parameter order differs from field declaration order; newInstance expects scope, store, then
   * emitter.
   */
  public ScopedServiceFactory(pq.a_2<ScopeProvider> scopeProvider, pq.a_2<PlayerStore2> busProvider, pq.a_2<SourceEventEmitterInterface> configProvider) {
    this.scopeProvider = scopeProvider;
    this.busProvider = busProvider;
    this.configProvider = configProvider;
  }

  @Override
  public AvailableSubtitleTrackProcessor get() {
    // All three providers are resolved on every call, so nothing is cached between instances.
    return newInstance(this.scopeProvider.get(), this.busProvider.get(), this.configProvider.get());
  }

  public static ScopedServiceFactory create(pq.a_2<ScopeProvider> scopeProvider, pq.a_2<PlayerStore2> busProvider, pq.a_2<SourceEventEmitterInterface> configProvider) {
    return new ScopedServiceFactory(scopeProvider, busProvider, configProvider);
  }

  public static AvailableSubtitleTrackProcessor newInstance(ScopeProvider scopeProvider, PlayerStore2 playerStore2, SourceEventEmitterInterface sourceEventEmitterInterface) {
    return new AvailableSubtitleTrackProcessor(scopeProvider, playerStore2, sourceEventEmitterInterface);
  }
}
