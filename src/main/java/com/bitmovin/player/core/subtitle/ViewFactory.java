/*
 * Builds Manifest2 objects for javax.inject wiring. get() resolves four providers (the
 * PlayerStore2 instance, the source event emitter, the codec-aware track selector and the scope
 * provider) and passes them to newInstance, which only calls the Manifest2 constructor. Nothing is
 * cached, so each get() call yields a new object.
 */
package com.bitmovin.player.core.subtitle;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.events.SourceEventEmitterInterface;
import com.bitmovin.player.core.state.PlayerStore2;
import com.bitmovin.player.core.trackselection.CodecAwareTrackSelector;

public final class ViewFactory implements javax.inject.Provider {
  private final javax.inject.Provider<PlayerStore2> playerStore2Provider;
  private final javax.inject.Provider<SourceEventEmitterInterface> sourceEventEmitterInterfaceProvider;
  private final javax.inject.Provider<CodecAwareTrackSelector> codecAwareTrackSelectorProvider;
  private final javax.inject.Provider<ScopeProvider> scopeProvider;

  /**
   * Here, unlike in most sibling factories, the parameter order matches the field order, and
   * create, get and newInstance all keep it: store, emitter, selector, scope provider.
   */
  public ViewFactory(javax.inject.Provider<PlayerStore2> playerStore2Provider, javax.inject.Provider<SourceEventEmitterInterface> sourceEventEmitterInterfaceProvider, javax.inject.Provider<CodecAwareTrackSelector> codecAwareTrackSelectorProvider, javax.inject.Provider<ScopeProvider> scopeProvider) {
    this.playerStore2Provider = playerStore2Provider;
    this.sourceEventEmitterInterfaceProvider = sourceEventEmitterInterfaceProvider;
    this.codecAwareTrackSelectorProvider = codecAwareTrackSelectorProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public Manifest2 get() {
    // Each provider's get() runs on every call.
    return newInstance(this.playerStore2Provider.get(), this.sourceEventEmitterInterfaceProvider.get(), this.codecAwareTrackSelectorProvider.get(), this.scopeProvider.get());
  }

  public static ViewFactory create(javax.inject.Provider<PlayerStore2> playerStore2Provider, javax.inject.Provider<SourceEventEmitterInterface> sourceEventEmitterInterfaceProvider, javax.inject.Provider<CodecAwareTrackSelector> codecAwareTrackSelectorProvider, javax.inject.Provider<ScopeProvider> scopeProvider) {
    return new ViewFactory(playerStore2Provider, sourceEventEmitterInterfaceProvider, codecAwareTrackSelectorProvider, scopeProvider);
  }

  public static Manifest2 newInstance(PlayerStore2 playerStore2, SourceEventEmitterInterface sourceEventEmitterInterface, CodecAwareTrackSelector codecAwareTrackSelector, ScopeProvider scopeProvider) {
    return new Manifest2(playerStore2, sourceEventEmitterInterface, codecAwareTrackSelector, scopeProvider);
  }
}
