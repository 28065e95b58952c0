package com.bitmovin.player.core.audio2;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.state.PlayerStore2;

/** @noinspection ALL*/
public final class SelectorFactory implements javax.inject.Provider {
  private final javax.inject.Provider<String> sourceId;

  private final javax.inject.Provider<PlayerStore2> store;

  private final javax.inject.Provider<ScopeProvider> scope;

  public SelectorFactory(javax.inject.Provider<String> p0, javax.inject.Provider<PlayerStore2> p1,
      javax.inject.Provider<ScopeProvider> p2) {
    this.sourceId = p0;
    this.store = p1;
    this.scope = p2;
  }

  /**
   * A new processor is built per call; the source ID, store and scope are resolved at that moment.
   */
  @Override
  public AutoPreferredAudioQualityProcessor get() {
    return newInstance(sourceId.get(), store.get(), scope.get());
  }

  public static SelectorFactory create(javax.inject.Provider<String> p0,
      javax.inject.Provider<PlayerStore2> p1, javax.inject.Provider<ScopeProvider> p2) {
    return new SelectorFactory(p0, p1, p2);
  }

  public static AutoPreferredAudioQualityProcessor newInstance(String sourceId, PlayerStore2 store,
      ScopeProvider scopeProvider) {
    return new AutoPreferredAudioQualityProcessor(sourceId, store, scopeProvider);
  }
}
