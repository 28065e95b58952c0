/*
 * Builds ExternallyControlledSubtitleHandler objects for javax.inject wiring. get() resolves the
 * player store, the scope provider and the SubtitleTrackController from their providers and hands
 * them to newInstance, so each call creates a new handler.
 */
package com.bitmovin.player.core.subtitle;

import com.bitmovin.player.api.media.subtitle.SubtitleTrackController;
import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.state.PlayerStore;

public final class SubtitleFactory implements javax.inject.Provider {
  private final javax.inject.Provider<SubtitleTrackController> controllerProvider;
  private final javax.inject.Provider<PlayerStore> playerStoreProvider;
  private final javax.inject.Provider<ScopeProvider> scopeProvider;

  /**
   * The constructor takes the store first and the controller last, although the controller is
   * declared first among the fields; match them by name.
   */
  public SubtitleFactory(javax.inject.Provider<PlayerStore> playerStoreProvider, javax.inject.Provider<ScopeProvider> scopeProvider, javax.inject.Provider<SubtitleTrackController> controllerProvider) {
    this.playerStoreProvider = playerStoreProvider;
    this.scopeProvider = scopeProvider;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public ExternallyControlledSubtitleHandler get() {
    return newInstance(this.playerStoreProvider.get(), this.scopeProvider.get(), this.controllerProvider.get());
  }

  public static SubtitleFactory create(javax.inject.Provider<PlayerStore> playerStoreProvider, javax.inject.Provider<ScopeProvider> scopeProvider, javax.inject.Provider<SubtitleTrackController> controllerProvider) {
    return new SubtitleFactory(playerStoreProvider, scopeProvider, controllerProvider);
  }

  public static ExternallyControlledSubtitleHandler newInstance(PlayerStore playerStore, ScopeProvider scopeProvider, SubtitleTrackController subtitleTrackController) {
    return new ExternallyControlledSubtitleHandler(playerStore, scopeProvider, subtitleTrackController);
  }
}
