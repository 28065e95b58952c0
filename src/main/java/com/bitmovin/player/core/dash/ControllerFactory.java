package com.bitmovin.player.core.dash;

import com.bitmovin.player.core.sync.Clock;

/**
 * Factory that builds a ClockSyncTimeSource from a Clock provider, resolving it on each get().
 */
public final class ControllerFactory implements to.c_2 {
  private final pq.a_2<Clock> provider;

  public ControllerFactory(pq.a_2<Clock> provider) {
    this.provider = provider;
  }

  @Override
  public ClockSyncTimeSource get() {
    return newInstance(provider.get());
  }

  public static ControllerFactory create(pq.a_2<Clock> provider) {
    return new ControllerFactory(provider);
  }

  public static ClockSyncTimeSource newInstance(Clock clock) {
    return new ClockSyncTimeSource(clock);
  }
}
