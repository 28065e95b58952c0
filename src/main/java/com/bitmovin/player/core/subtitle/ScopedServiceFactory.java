/*
 * Builds AvailableSubtitleTrackProcessor objects for javax.inject wiring. get() resolves the scope
 * provider, the PlayerStore2 instance and the source event emitter, in that order, and passes them
 * to newInstance, which only calls the constructor. Each call returns a new processor, and this
 * class keeps no state of its own beyond the three providers.
 */
package com.bitmovin.player.core.subtitle;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.events.SourceEventEmitterInterface;
import com.bitmovin.player.core.state.PlayerStore2;

public final class ScopedServiceFactory implements javax.inject.Provider {
  private final javax.inject.Provider<PlayerStore2> playerStore2Provider;
  private final javax.inject.Provider<SourceEventEmitterInterface> sourceEventEmitterInterfaceProvider;
  private final javax.inject.Provider<ScopeProvider> scopeProvider;

  /**
   * The scope provider comes first here, although it is declared last among the fields; create and
   * newInstance use this parameter order.
   */
  public ScopedServiceFactory(javax.inject.Provider<ScopeProvider> scopeProvider, javax.inject.Provider<PlayerStore2> playerStore2Provider, javax.inject.Provider<SourceEventEmitterInterface> sourceEventEmitterInterfaceProvider) {
    this.scopeProvider = scopeProvider;
    this.playerStore2Provider = playerStore2Provider;
    this.sourceEventEmitterInterfaceProvider = sourceEventEmitterInterfaceProvider;
  }

  @Override
  public AvailableSubtitleTrackProcessor get() {
    return newInstance(this.scopeProvider.get(), this.playerStore2Provider.get(), this.sourceEventEmitterInterfaceProvider.get());
  }

  public static ScopedServiceFactory create(javax.inject.Provider<ScopeProvider> scopeProvider, javax.inject.Provider<PlayerStore2> playerStore2Provider, javax.inject.Provider<SourceEventEmitterInterface> sourceEventEmitterInterfaceProvider) {
    return new ScopedServiceFactory(scopeProvider, playerStore2Provider, sourceEventEmitterInterfaceProvider);
  }

  public static AvailableSubtitleTrackProcessor newInstance(ScopeProvider scopeProvider, PlayerStore2 playerStore2, SourceEventEmitterInterface sourceEventEmitterInterface) {
    return new AvailableSubtitleTrackProcessor(scopeProvider, playerStore2, sourceEventEmitterInterface);
  }
}
