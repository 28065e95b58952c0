package com.bitmovin.player.core.advertising2;

import com.bitmovin.player.core.ads4.AdEventHandler;
import com.bitmovin.player.core.events.PlayerEventEmitter;

/** @noinspection ALL*/
public final class StreamFactory implements javax.inject.Provider {
  /**
   * Providers are resolved on each get, so each call builds a new listener from the current
   * instances.
   */
  private final javax.inject.Provider<AdEventHandler> firstProvider;

  private final javax.inject.Provider<PlayerEventEmitter> secondProvider;

  public StreamFactory(javax.inject.Provider<AdEventHandler> p0, javax.inject.Provider<PlayerEventEmitter> p1) {
    this.firstProvider = p0;
    this.secondProvider = p1;
  }

  /**
   * Returns a fresh WeakAdClickListener per call; nothing is cached here.
   */
  @Override
  public WeakAdClickListener get() {
    return newInstance(firstProvider.get(), secondProvider.get());
  }

  /**
   * Static entry point equal to the constructor, kept alongside newInstance for the injection
   * framework.
   */
  public static StreamFactory create(javax.inject.Provider<AdEventHandler> p0,
      javax.inject.Provider<PlayerEventEmitter> p1) {
    return new StreamFactory(p0, p1);
  }

  public static WeakAdClickListener newInstance(AdEventHandler adEventHandler,
      PlayerEventEmitter playerEventEmitter) {
    return new WeakAdClickListener(adEventHandler, playerEventEmitter);
  }
}
