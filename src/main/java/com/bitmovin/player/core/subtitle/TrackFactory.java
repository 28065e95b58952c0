/*
 * Builds ForcedSubtitleTrackProcessor objects for javax.inject wiring. get() resolves a String id,
 * the PlayerStore2 instance and the scope provider, in that order, and passes them to newInstance,
 * so each call creates a new processor.
 */
package com.bitmovin.player.core.subtitle;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.state.PlayerStore2;

public final class TrackFactory implements javax.inject.Provider {
  private final javax.inject.Provider<PlayerStore2> playerStore2Provider;
  /**
   * A plain String provider, so the id used depends on how the caller binds it.
   */
  private final javax.inject.Provider<String> idProvider;
  private final javax.inject.Provider<ScopeProvider> scopeProvider;

  public TrackFactory(javax.inject.Provider<String> idProvider, javax.inject.Provider<PlayerStore2> playerStore2Provider, javax.inject.Provider<ScopeProvider> scopeProvider) {
    this.idProvider = idProvider;
    this.playerStore2Provider = playerStore2Provider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public ForcedSubtitleTrackProcessor get() {
    return newInstance(this.idProvider.get(), this.playerStore2Provider.get(), this.scopeProvider.get());
  }

  public static TrackFactory create(javax.inject.Provider<String> idProvider, javax.inject.Provider<PlayerStore2> playerStore2Provider, javax.inject.Provider<ScopeProvider> scopeProvider) {
    return new TrackFactory(idProvider, playerStore2Provider, scopeProvider);
  }

  public static ForcedSubtitleTrackProcessor newInstance(String id, PlayerStore2 playerStore2, ScopeProvider scopeProvider) {
    return new ForcedSubtitleTrackProcessor(id, playerStore2, scopeProvider);
  }
}
