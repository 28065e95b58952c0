package com.bitmovin.player.core.scoped;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.ads4.AdEventProvider;

/**
 * Builds a BitmovinAdTracker per get call from scope, source and ad event providers.
 */
public final class ScopedFactory implements to.c_2 {
  private final pq.a_2<AdEventProvider> modelProvider;
  private final pq.a_2<ScopeProvider> scopeProvider;
  private final pq.a_2<c8.c_2> sourceProvider;

  public ScopedFactory(pq.a_2<ScopeProvider> scopeProvider, pq.a_2<c8.c_2> sourceProvider, pq.a_2<AdEventProvider> modelProvider) {
    this.scopeProvider = scopeProvider;
    this.sourceProvider = sourceProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public BitmovinAdTracker get() {
    // Order is scope, source, model, matching the tracker constructor.
    return newInstance(this.scopeProvider.get(), this.sourceProvider.get(), this.modelProvider.get());
  }

  public static ScopedFactory create(pq.a_2<ScopeProvider> scopeProvider, pq.a_2<c8.c_2> sourceProvider, pq.a_2<AdEventProvider> modelProvider) {
    return new ScopedFactory(scopeProvider, sourceProvider, modelProvider);
  }

  /**
   * Static path used when dependencies are already at hand.
   */
  public static BitmovinAdTracker newInstance(ScopeProvider scopeProvider, c8.c_2 source, AdEventProvider adEventProvider) {
    return new BitmovinAdTracker(scopeProvider, source, adEventProvider);
  }
}
