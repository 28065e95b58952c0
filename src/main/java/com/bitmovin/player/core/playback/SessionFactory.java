/*
 * Supplies a PlayerErrorHandler wired to an error reporter, the player engine and the source
 * provider. get resolves the three providers on each call, and newInstance constructs a new
 * handler from them.
 */
package com.bitmovin.player.core.playback;

import com.bitmovin.player.core.errors.ErrorReporter;
import com.bitmovin.player.core.exoplayer.PlayerEngine;

public final class SessionFactory implements javax.inject.Provider {
  private final javax.inject.Provider<ErrorReporter> errorReporterProvider;

  private final javax.inject.Provider<PlayerEngine> playerEngineProvider;

  private final javax.inject.Provider<SourceProvider> sourceProviderProvider;

  public SessionFactory(javax.inject.Provider<ErrorReporter> errorReporterProvider,
      javax.inject.Provider<PlayerEngine> playerEngineProvider, javax.inject.Provider<SourceProvider> sourceProviderProvider) {
    this.errorReporterProvider = errorReporterProvider;
    this.playerEngineProvider = playerEngineProvider;
    this.sourceProviderProvider = sourceProviderProvider;
  }

  @Override
  public PlayerErrorHandler get() {
    // Resolution happens per call, so one factory used twice yields two handlers. Whether they
    // share the engine or the reporter depends on how those providers are scoped.
    return newInstance(errorReporterProvider.get(), playerEngineProvider.get(), sourceProviderProvider.get());
  }

  public static SessionFactory create(javax.inject.Provider<ErrorReporter> errorReporterProvider,
      javax.inject.Provider<PlayerEngine> playerEngineProvider, javax.inject.Provider<SourceProvider> sourceProviderProvider) {
    return new SessionFactory(errorReporterProvider, playerEngineProvider, sourceProviderProvider);
  }

  public static PlayerErrorHandler newInstance(ErrorReporter errorReporter, PlayerEngine playerEngine,
      SourceProvider sourceProvider) {
    // Arguments reach the handler in the order received, with the reporter first.
    return new PlayerErrorHandler(errorReporter, playerEngine, sourceProvider);
  }
}
