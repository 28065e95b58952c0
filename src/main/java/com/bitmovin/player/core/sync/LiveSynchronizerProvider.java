/*
 * Injection provider that builds a new LiveSynchronizer on each get() from a PlayerEventEmitter, a
 * ConfigService and a TimerProvider pulled from their providers. create() wraps the three
 * providers, and newInstance() builds directly from resolved values.
 */
package com.bitmovin.player.core.sync;

import com.bitmovin.player.core.events.PlayerEventEmitter;
import com.bitmovin.player.core.playback.ConfigService;

public final class LiveSynchronizerProvider implements javax.inject.Provider {
  private final javax.inject.Provider<PlayerEventEmitter> eventEmitterProvider;

  private final javax.inject.Provider<ConfigService> configSourceProvider;

  private final javax.inject.Provider<TimerProvider> timerProviderSource;

  public LiveSynchronizerProvider(javax.inject.Provider<PlayerEventEmitter> eventEmitterProvider, javax.inject.Provider<ConfigService> configSourceProvider, javax.inject.Provider<TimerProvider> timerProviderSource) {
    this.eventEmitterProvider = eventEmitterProvider;
    this.configSourceProvider = configSourceProvider;
    this.timerProviderSource = timerProviderSource;
  }

  @Override
  public LiveSynchronizer get() {
    // Each call yields a separate synchronizer with its own NtpClient, and its constructor already
    // starts a timer. Repeated calls therefore run parallel sync schedules until each one is
    // disposed.
    return newInstance(eventEmitterProvider.get(), configSourceProvider.get(), timerProviderSource.get());
  }

  public static LiveSynchronizerProvider create(javax.inject.Provider<PlayerEventEmitter> eventEmitterProvider, javax.inject.Provider<ConfigService> configSourceProvider, javax.inject.Provider<TimerProvider> timerProviderSource) {
    return new LiveSynchronizerProvider(eventEmitterProvider, configSourceProvider, timerProviderSource);
  }

  public static LiveSynchronizer newInstance(PlayerEventEmitter eventEmitter, ConfigService configService,
      TimerProvider timerProvider) {
    return new LiveSynchronizer(eventEmitter, configService, timerProvider);
  }
}
