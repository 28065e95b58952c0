/*
 * Builds a PlaybackStateHandler from six injected providers. The constructor and create only store
 * the providers. Each get call resolves all six and hands the values to newInstance, which calls
 * the handler's constructor. Because newInstance always uses new, every get returns a distinct
 * handler; whether the dependencies inside are shared depends on how each provider is scoped. The
 * class implements the raw Provider type, so a caller holding it only as a Provider sees get as
 * returning Object, and the PlaybackStateHandler return type is visible only through this class.
 */
package com.bitmovin.player.core.playback;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.state.PlayerStore;
import com.bitmovin.player.core.events.PlayerEventEmitter;
import com.bitmovin.player.core.time.PlaybackTimeTranslator;

public final class ContextFactory2 implements javax.inject.Provider {
  private final javax.inject.Provider<ScopeProvider> scopeProvider;

  private final javax.inject.Provider<PlayerStore> playerStoreProvider;

  private final javax.inject.Provider<PlayerEventEmitter> eventEmitterProvider;

  /**
   * This provider and the next yield the same PlaybackService type and differ only by position.
   * Swapping the local and remote arguments would still compile and would give the handler the
   * wrong service in each slot.
   */
  private final javax.inject.Provider<PlaybackService> localPlaybackServiceProvider;

  private final javax.inject.Provider<PlaybackService> remotePlaybackServiceProvider;

  private final javax.inject.Provider<PlaybackTimeTranslator> timeTranslatorProvider;

  public ContextFactory2(javax.inject.Provider<ScopeProvider> scopeProvider,
      javax.inject.Provider<PlayerStore> playerStoreProvider, javax.inject.Provider<PlayerEventEmitter> eventEmitterProvider,
      javax.inject.Provider<PlaybackService> localPlaybackServiceProvider,
      javax.inject.Provider<PlaybackService> remotePlaybackServiceProvider,
      javax.inject.Provider<PlaybackTimeTranslator> timeTranslatorProvider) {
    this.scopeProvider = scopeProvider;
    this.playerStoreProvider = playerStoreProvider;
    this.eventEmitterProvider = eventEmitterProvider;
    this.localPlaybackServiceProvider = localPlaybackServiceProvider;
    this.remotePlaybackServiceProvider = remotePlaybackServiceProvider;
    this.timeTranslatorProvider = timeTranslatorProvider;
  }

  @Override
  public PlaybackStateHandler get() {
    // Java evaluates the arguments left to right, so the providers are resolved in constructor
    // order, and any side effects of resolving them happen in that order too.
    return newInstance(scopeProvider.get(), playerStoreProvider.get(), eventEmitterProvider.get(), localPlaybackServiceProvider.get(), remotePlaybackServiceProvider.get(), timeTranslatorProvider.get());
  }

  public static ContextFactory2 create(javax.inject.Provider<ScopeProvider> scopeProvider,
      javax.inject.Provider<PlayerStore> playerStoreProvider, javax.inject.Provider<PlayerEventEmitter> eventEmitterProvider,
      javax.inject.Provider<PlaybackService> localPlaybackServiceProvider,
      javax.inject.Provider<PlaybackService> remotePlaybackServiceProvider,
      javax.inject.Provider<PlaybackTimeTranslator> timeTranslatorProvider) {
    return new ContextFactory2(scopeProvider, playerStoreProvider, eventEmitterProvider, localPlaybackServiceProvider, remotePlaybackServiceProvider, timeTranslatorProvider);
  }

  public static PlaybackStateHandler newInstance(ScopeProvider scopeProvider,
      PlayerStore playerStore, PlayerEventEmitter eventEmitter,
      PlaybackService localPlaybackService, PlaybackService remotePlaybackService,
      PlaybackTimeTranslator timeTranslator) {
    return new PlaybackStateHandler(scopeProvider, playerStore, eventEmitter, localPlaybackService, remotePlaybackService, timeTranslator);
  }
}
