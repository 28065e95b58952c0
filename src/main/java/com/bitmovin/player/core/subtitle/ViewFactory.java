package com.bitmovin.player.core.subtitle;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.events.SourceEventEmitterInterface;
import com.bitmovin.player.core.state.PlayerStore2;
import com.bitmovin.player.core.trackselection.CodecAwareTrackSelector;

/**
 * Builds a Manifest2 from store, emitter, track selector and scope; a new instance per get call.
 */
public final class ViewFactory implements javax.inject.Provider {
  private final javax.inject.Provider<PlayerStore2> busProvider;
  private final javax.inject.Provider<SourceEventEmitterInterface> configProvider;
  private final javax.inject.Provider<CodecAwareTrackSelector> rendererProvider;
  private final javax.inject.Provider<ScopeProvider> scopeProvider;

  /**
   * Four providers in the same order newInstance and Manifest2 expect; swapping them silently
   * rewires dependencies of the same interface type.
   */
  public ViewFactory(javax.inject.Provider<PlayerStore2> busProvider, javax.inject.Provider<SourceEventEmitterInterface> configProvider, javax.inject.Provider<CodecAwareTrackSelector> rendererProvider, javax.inject.Provider<ScopeProvider> scopeProvider) {
    this.busProvider = busProvider;
    this.configProvider = configProvider;
    this.rendererProvider = rendererProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public Manifest2 get() {
    // All four providers are queried each call, nothing is memoized.
    return newInstance(this.busProvider.get(), this.configProvider.get(), this.rendererProvider.get(), this.scopeProvider.get());
  }

  public static ViewFactory create(javax.inject.Provider<PlayerStore2> busProvider, javax.inject.Provider<SourceEventEmitterInterface> configProvider, javax.inject.Provider<CodecAwareTrackSelector> rendererProvider, javax.inject.Provider<ScopeProvider> scopeProvider) {
    return new ViewFactory(busProvider, configProvider, rendererProvider, scopeProvider);
  }

  public static Manifest2 newInstance(PlayerStore2 playerStore2, SourceEventEmitterInterface sourceEventEmitterInterface, CodecAwareTrackSelector codecAwareTrackSelector, ScopeProvider scopeProvider) {
    return new Manifest2(playerStore2, sourceEventEmitterInterface, codecAwareTrackSelector, scopeProvider);
  }
}
