package com.bitmovin.player.core.subtitle;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.events.SourceEventEmitterInterface;
import com.bitmovin.player.core.state.PlayerStore2;
import com.bitmovin.player.core.trackselection.CodecAwareTrackSelector;

/**
 * Builds a Manifest2 from store, emitter, track selector and scope; a new instance per get call.
 */
public final class ViewFactory implements to.c_2 {
  private final pq.a_2<PlayerStore2> busProvider;
  private final pq.a_2<SourceEventEmitterInterface> configProvider;
  private final pq.a_2<CodecAwareTrackSelector> rendererProvider;
  private final pq.a_2<ScopeProvider> scopeProvider;

  /**
   * Four providers in the same order newInstance and Manifest2 expect; swapping them silently
   * rewires dependencies of the same interface type.
   */
  public ViewFactory(pq.a_2<PlayerStore2> busProvider, pq.a_2<SourceEventEmitterInterface> configProvider, pq.a_2<CodecAwareTrackSelector> rendererProvider, pq.a_2<ScopeProvider> scopeProvider) {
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

  public static ViewFactory create(pq.a_2<PlayerStore2> busProvider, pq.a_2<SourceEventEmitterInterface> configProvider, pq.a_2<CodecAwareTrackSelector> rendererProvider, pq.a_2<ScopeProvider> scopeProvider) {
    return new ViewFactory(busProvider, configProvider, rendererProvider, scopeProvider);
  }

  public static Manifest2 newInstance(PlayerStore2 playerStore2, SourceEventEmitterInterface sourceEventEmitterInterface, CodecAwareTrackSelector codecAwareTrackSelector, ScopeProvider scopeProvider) {
    return new Manifest2(playerStore2, sourceEventEmitterInterface, codecAwareTrackSelector, scopeProvider);
  }
}
