/*
 * Builds ClockSyncTimeSource objects for injection: get() takes a Clock from the stored provider
 * on every call and hands it to newInstance, so each call yields a new source, while create() only
 * wraps the provider.
 */
package com.bitmovin.player.core.dash;

import com.bitmovin.player.core.sync.Clock;

public final class ControllerFactory implements javax.inject.Provider {
  private final javax.inject.Provider<Clock> provider;

  public ControllerFactory(javax.inject.Provider<Clock> provider) {
    this.provider = provider;
  }

  @Override
  public ClockSyncTimeSource get() {
    return newInstance(provider.get());
  }

  public static ControllerFactory create(javax.inject.Provider<Clock> provider) {
    return new ControllerFactory(provider);
  }

  public static ClockSyncTimeSource newInstance(Clock clock) {
    return new ClockSyncTimeSource(clock);
  }
}
