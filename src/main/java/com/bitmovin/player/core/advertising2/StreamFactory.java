/*
 * Creates WeakAdClickListener instances from an AdEventHandler and a PlayerEventEmitter. create
 * stores the two providers, and get() resolves both on each call and forwards them to newInstance,
 * which calls the constructor, so every get() returns a new listener.
 */
package com.bitmovin.player.core.advertising2;

import com.bitmovin.player.core.ads4.AdEventHandler;
import com.bitmovin.player.core.events.PlayerEventEmitter;

/** @noinspection ALL*/
public final class StreamFactory implements javax.inject.Provider {
  private final javax.inject.Provider<AdEventHandler> adEventHandlerProvider;

  private final javax.inject.Provider<PlayerEventEmitter> playerEventEmitterProvider;

  public StreamFactory(javax.inject.Provider<AdEventHandler> adEventHandlerProvider, javax.inject.Provider<PlayerEventEmitter> playerEventEmitterProvider) {
    this.adEventHandlerProvider = adEventHandlerProvider;
    this.playerEventEmitterProvider = playerEventEmitterProvider;
  }

  @Override
  public WeakAdClickListener get() {
    return newInstance(adEventHandlerProvider.get(), playerEventEmitterProvider.get());
  }

  public static StreamFactory create(javax.inject.Provider<AdEventHandler> adEventHandlerProvider,
      javax.inject.Provider<PlayerEventEmitter> playerEventEmitterProvider) {
    return new StreamFactory(adEventHandlerProvider, playerEventEmitterProvider);
  }

  /**
   * The arguments go in the order the WeakAdClickListener constructor takes them: the handler
   * first and the emitter second.
   */
  public static WeakAdClickListener newInstance(AdEventHandler adEventHandler,
      PlayerEventEmitter playerEventEmitter) {
    return new WeakAdClickListener(adEventHandler, playerEventEmitter);
  }
}
