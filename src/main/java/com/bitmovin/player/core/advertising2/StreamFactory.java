package com.bitmovin.player.core.advertising2;

import com.bitmovin.player.core.ads4.AdEventHandler;
import com.bitmovin.player.core.events.PlayerEventEmitter;

/** @noinspection ALL*/
public final class StreamFactory implements to.c_2 {
  /**
   * Providers are resolved on each get, so each call builds a new listener from the current
   * instances.
   */
  private final pq.a_2<AdEventHandler> firstProvider;

  private final pq.a_2<PlayerEventEmitter> secondProvider;

  public StreamFactory(pq.a_2<AdEventHandler> p0, pq.a_2<PlayerEventEmitter> p1) {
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
  public static StreamFactory create(pq.a_2<AdEventHandler> p0,
      pq.a_2<PlayerEventEmitter> p1) {
    return new StreamFactory(p0, p1);
  }

  public static WeakAdClickListener newInstance(AdEventHandler adEventHandler,
      PlayerEventEmitter playerEventEmitter) {
    return new WeakAdClickListener(adEventHandler, playerEventEmitter);
  }
}
