package com.bitmovin.player.core.period;

import f2.l2_2;

/** @noinspection ALL*/
public final class AdapterFactory implements to.c_2 {
  private final pq.a_2<l2_2> provider;

  public AdapterFactory(pq.a_2<l2_2> p0) {
    this.provider = p0;
  }

  /**
   * Creates a new tracker on each call from the provided instance.
   */
  @Override
  public ReadingPeriodIndexTracker get() {
    return newInstance(provider.get());
  }

  public static AdapterFactory create(pq.a_2<l2_2> p0) {
    return new AdapterFactory(p0);
  }

  public static ReadingPeriodIndexTracker newInstance(l2_2 player) {
    return new ReadingPeriodIndexTracker(player);
  }
}
