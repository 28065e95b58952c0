/*
 * Builds BitmovinAdTracker objects for javax.inject wiring. get() resolves the scope provider, the
 * VAST ad provider and the ad event provider, in that order, and hands them to newInstance, which
 * only calls the constructor, so each call yields a new tracker.
 */
package com.bitmovin.player.core.scoped;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.ads4.AdEventProvider;

public final class ScopedFactory implements javax.inject.Provider {
  private final javax.inject.Provider<AdEventProvider> adEventProviderProvider;
  private final javax.inject.Provider<ScopeProvider> scopeProvider;
  private final javax.inject.Provider<vast.VastAdProvider> sourceProvider;

  /**
   * The fields are declared in a different order from these parameters, so match them by name and
   * not by position when editing.
   */
  public ScopedFactory(javax.inject.Provider<ScopeProvider> scopeProvider, javax.inject.Provider<vast.VastAdProvider> sourceProvider, javax.inject.Provider<AdEventProvider> adEventProviderProvider) {
    this.scopeProvider = scopeProvider;
    this.sourceProvider = sourceProvider;
    this.adEventProviderProvider = adEventProviderProvider;
  }

  @Override
  public BitmovinAdTracker get() {
    return newInstance(this.scopeProvider.get(), this.sourceProvider.get(), this.adEventProviderProvider.get());
  }

  public static ScopedFactory create(javax.inject.Provider<ScopeProvider> scopeProvider, javax.inject.Provider<vast.VastAdProvider> sourceProvider, javax.inject.Provider<AdEventProvider> adEventProviderProvider) {
    return new ScopedFactory(scopeProvider, sourceProvider, adEventProviderProvider);
  }

  public static BitmovinAdTracker newInstance(ScopeProvider scopeProvider, vast.VastAdProvider source, AdEventProvider adEventProvider) {
    return new BitmovinAdTracker(scopeProvider, source, adEventProvider);
  }
}
