/*
 * Supplies DefaultImpressionService objects for dependency injection. The constructor, or create,
 * stores eight providers. get() draws one value from each and passes them to newInstance, which
 * calls the service constructor in the same order. Each get() builds a new service; whether the
 * arguments are shared between services depends on how the providers are scoped.
 */
package com.bitmovin.player.core.impression;

import android.content.SharedPreferences;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.events.PlayerEventEmitter;
import com.bitmovin.player.core.media.TimeProvider;
import com.bitmovin.player.core.playback.ConfigService;
import com.bitmovin.player.core.playback.HttpClient;
import com.bitmovin.player.core.playback.LicenseKeyHolder;
import com.bitmovin.player.core.state.PlayerStore;

public final class PlayerStateFactory implements javax.inject.Provider {
  /**
   * The field names do not follow the types they hold: networkProvider supplies the PlayerStore
   * and playlistProvider the TimeProvider, for example. Go by the type parameters when wiring.
   */
  private final javax.inject.Provider<ScopeProvider> scopeProvider;
  private final javax.inject.Provider<PlayerStore> networkProvider;
  private final javax.inject.Provider<PlayerEventEmitter> stateProvider;
  private final javax.inject.Provider<LicenseKeyHolder> eventProvider;
  private final javax.inject.Provider<ConfigService> bufferProvider;
  private final javax.inject.Provider<SharedPreferences> preferencesProvider;
  private final javax.inject.Provider<HttpClient> dataSourceProvider;
  private final javax.inject.Provider<TimeProvider> playlistProvider;

  public PlayerStateFactory(javax.inject.Provider<ScopeProvider> scopeProvider,
      javax.inject.Provider<PlayerStore> networkProvider, javax.inject.Provider<PlayerEventEmitter> stateProvider,
      javax.inject.Provider<LicenseKeyHolder> eventProvider, javax.inject.Provider<ConfigService> bufferProvider,
      javax.inject.Provider<SharedPreferences> preferencesProvider, javax.inject.Provider<HttpClient> dataSourceProvider,
      javax.inject.Provider<TimeProvider> playlistProvider) {
    this.scopeProvider = scopeProvider;
    this.networkProvider = networkProvider;
    this.stateProvider = stateProvider;
    this.eventProvider = eventProvider;
    this.bufferProvider = bufferProvider;
    this.preferencesProvider = preferencesProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.playlistProvider = playlistProvider;
  }

  @Override
  public DefaultImpressionService get() {
    // Every provider is called on each get(), in field order, so a failing provider stops creation
    // before the service constructor runs.
    return newInstance(scopeProvider.get(), networkProvider.get(), stateProvider.get(), eventProvider.get(), bufferProvider.get(), preferencesProvider.get(), dataSourceProvider.get(), playlistProvider.get());
  }

  /**
   * Static equivalent of the constructor; it keeps no state of its own.
   */
  public static PlayerStateFactory create(javax.inject.Provider<ScopeProvider> scopeProvider,
      javax.inject.Provider<PlayerStore> networkProvider, javax.inject.Provider<PlayerEventEmitter> stateProvider,
      javax.inject.Provider<LicenseKeyHolder> eventProvider, javax.inject.Provider<ConfigService> bufferProvider,
      javax.inject.Provider<SharedPreferences> preferencesProvider, javax.inject.Provider<HttpClient> dataSourceProvider,
      javax.inject.Provider<TimeProvider> playlistProvider) {
    return new PlayerStateFactory(scopeProvider, networkProvider, stateProvider, eventProvider, bufferProvider, preferencesProvider, dataSourceProvider, playlistProvider);
  }

  /**
   * The eight parameter types are all distinct, so a reordered argument here or in get() fails to
   * compile instead of wiring the wrong object.
   */
  public static DefaultImpressionService newInstance(ScopeProvider scopeProvider,
      PlayerStore networkState, PlayerEventEmitter eventEmitter,
      LicenseKeyHolder configProvider, ConfigService brandConfig,
      SharedPreferences sharedPreferences, HttpClient dataSourceProvider,
      TimeProvider playlistProvider) {
    return new DefaultImpressionService(scopeProvider, networkState, eventEmitter, configProvider, brandConfig, sharedPreferences, dataSourceProvider, playlistProvider);
  }
}
