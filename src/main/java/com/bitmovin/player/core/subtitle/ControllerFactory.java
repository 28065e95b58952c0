/*
 * Builds RemoteSelectedSubtitleTrackProcessor objects for javax.inject wiring. get() resolves the
 * scope provider, the player store and the cast messaging service from their providers and hands
 * them to newInstance. Nothing is cached, so every call creates a separate processor.
 */
package com.bitmovin.player.core.subtitle;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.cast.CastMessagingService;
import com.bitmovin.player.core.state.PlayerStore;

public final class ControllerFactory implements javax.inject.Provider {
  private final javax.inject.Provider<CastMessagingService> castMessagingServiceProvider;
  private final javax.inject.Provider<ScopeProvider> scopeProvider;
  private final javax.inject.Provider<PlayerStore> playerStoreProvider;

  /**
   * The parameter order differs from the field order (the cast messaging service comes last here),
   * and create and newInstance use this same order.
   */
  public ControllerFactory(javax.inject.Provider<ScopeProvider> scopeProvider, javax.inject.Provider<PlayerStore> playerStoreProvider, javax.inject.Provider<CastMessagingService> castMessagingServiceProvider) {
    this.scopeProvider = scopeProvider;
    this.playerStoreProvider = playerStoreProvider;
    this.castMessagingServiceProvider = castMessagingServiceProvider;
  }

  @Override
  public RemoteSelectedSubtitleTrackProcessor get() {
    return newInstance(this.scopeProvider.get(), this.playerStoreProvider.get(), this.castMessagingServiceProvider.get());
  }

  public static ControllerFactory create(javax.inject.Provider<ScopeProvider> scopeProvider, javax.inject.Provider<PlayerStore> playerStoreProvider, javax.inject.Provider<CastMessagingService> castMessagingServiceProvider) {
    return new ControllerFactory(scopeProvider, playerStoreProvider, castMessagingServiceProvider);
  }

  public static RemoteSelectedSubtitleTrackProcessor newInstance(ScopeProvider scopeProvider, PlayerStore playerStore, CastMessagingService castMessagingService) {
    return new RemoteSelectedSubtitleTrackProcessor(scopeProvider, playerStore, castMessagingService);
  }
}
