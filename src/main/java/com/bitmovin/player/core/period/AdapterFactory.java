/*
 * Supplies ReadingPeriodIndexTracker instances. get() resolves the l2_2 provider on each call and
 * hands the value to newInstance, which calls the tracker's constructor.
 */
package com.bitmovin.player.core.period;

import f2.l2_2;

/** @noinspection ALL*/
public final class AdapterFactory implements javax.inject.Provider {
  private final javax.inject.Provider<l2_2> provider;

  public AdapterFactory(javax.inject.Provider<l2_2> p0) {
    this.provider = p0;
  }

  @Override
  public ReadingPeriodIndexTracker get() {
    return newInstance(provider.get());
  }

  public static AdapterFactory create(javax.inject.Provider<l2_2> p0) {
    return new AdapterFactory(p0);
  }

  public static ReadingPeriodIndexTracker newInstance(l2_2 player) {
    return new ReadingPeriodIndexTracker(player);
  }
}
