/*
 * Supplies AutoPreferredAudioQualityProcessor instances built from a source id string, a
 * PlayerStore2 and a ScopeProvider. get() resolves the three providers on each call and forwards
 * them to newInstance, which calls the constructor.
 */
package com.bitmovin.player.core.audio2;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.state.PlayerStore2;

/** @noinspection ALL*/
public final class SelectorFactory implements javax.inject.Provider {
  /**
   * Injected as a plain String provider, so the binding that supplies it decides which source id
   * each processor receives.
   */
  private final javax.inject.Provider<String> sourceId;

  private final javax.inject.Provider<PlayerStore2> store;

  private final javax.inject.Provider<ScopeProvider> scope;

  public SelectorFactory(javax.inject.Provider<String> sourceId, javax.inject.Provider<PlayerStore2> store,
      javax.inject.Provider<ScopeProvider> scope) {
    this.sourceId = sourceId;
    this.store = store;
    this.scope = scope;
  }

  @Override
  public AutoPreferredAudioQualityProcessor get() {
    return newInstance(sourceId.get(), store.get(), scope.get());
  }

  public static SelectorFactory create(javax.inject.Provider<String> sourceId,
      javax.inject.Provider<PlayerStore2> store, javax.inject.Provider<ScopeProvider> scope) {
    return new SelectorFactory(sourceId, store, scope);
  }

  public static AutoPreferredAudioQualityProcessor newInstance(String sourceId, PlayerStore2 store,
      ScopeProvider scopeProvider) {
    return new AutoPreferredAudioQualityProcessor(sourceId, store, scopeProvider);
  }
}
