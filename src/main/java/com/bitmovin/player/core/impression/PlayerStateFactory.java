package com.bitmovin.player.core.impression;

import android.content.SharedPreferences;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.events.PlayerEventEmitter;
import com.bitmovin.player.core.media.TimeProvider;
import com.bitmovin.player.core.playback.ConfigService;
import com.bitmovin.player.core.playback.HttpClient;
import com.bitmovin.player.core.playback.LicenseKeyHolder;
import com.bitmovin.player.core.state.PlayerStore;

/**
 * Factory that builds a DefaultImpressionService from eight providers, resolving each one afresh
 * on every get().
 */
public final class PlayerStateFactory implements to.c_2 {
  private final pq.a_2<ScopeProvider> scopeProvider;
  /**
   * Field names do not match the provided types; the constructor order, not the name, decides
   * which argument each field feeds.
   */
  private final pq.a_2<PlayerStore> networkProvider;
  private final pq.a_2<PlayerEventEmitter> stateProvider;
  private final pq.a_2<LicenseKeyHolder> eventProvider;
  private final pq.a_2<ConfigService> bufferProvider;
  private final pq.a_2<SharedPreferences> preferencesProvider;
  private final pq.a_2<HttpClient> dataSourceProvider;
  private final pq.a_2<TimeProvider> playlistProvider;

  public PlayerStateFactory(pq.a_2<ScopeProvider> scopeProvider,
      pq.a_2<PlayerStore> networkProvider, pq.a_2<PlayerEventEmitter> stateProvider,
      pq.a_2<LicenseKeyHolder> eventProvider, pq.a_2<ConfigService> bufferProvider,
      pq.a_2<SharedPreferences> preferencesProvider, pq.a_2<HttpClient> dataSourceProvider,
      pq.a_2<TimeProvider> playlistProvider) {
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
    // Provider order here must match the newInstance parameter order exactly, since several
    // adjacent parameters could be swapped without a type error only if their types matched.
    return newInstance(scopeProvider.get(), networkProvider.get(), stateProvider.get(), eventProvider.get(), bufferProvider.get(), preferencesProvider.get(), dataSourceProvider.get(), playlistProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; keeps the provider order the same as get()
   * uses.
   */
  public static PlayerStateFactory create(pq.a_2<ScopeProvider> scopeProvider,
      pq.a_2<PlayerStore> networkProvider, pq.a_2<PlayerEventEmitter> stateProvider,
      pq.a_2<LicenseKeyHolder> eventProvider, pq.a_2<ConfigService> bufferProvider,
      pq.a_2<SharedPreferences> preferencesProvider, pq.a_2<HttpClient> dataSourceProvider,
      pq.a_2<TimeProvider> playlistProvider) {
    return new PlayerStateFactory(scopeProvider, networkProvider, stateProvider, eventProvider, bufferProvider, preferencesProvider, dataSourceProvider, playlistProvider);
  }

  /**
   * Builds the service directly from resolved instances, bypassing the providers.
   */
  public static DefaultImpressionService newInstance(ScopeProvider scopeProvider,
      PlayerStore networkState, PlayerEventEmitter eventEmitter,
      LicenseKeyHolder configProvider, ConfigService brandConfig,
      SharedPreferences sharedPreferences, HttpClient dataSourceProvider,
      TimeProvider playlistProvider) {
    return new DefaultImpressionService(scopeProvider, networkState, eventEmitter, configProvider, brandConfig, sharedPreferences, dataSourceProvider, playlistProvider);
  }
}
