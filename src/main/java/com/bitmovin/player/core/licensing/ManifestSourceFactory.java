package com.bitmovin.player.core.licensing;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.errors.ErrorReporter;
import com.bitmovin.player.core.events.PlayerEventEmitter;
import com.bitmovin.player.core.playback.ConfigService;
import com.bitmovin.player.core.playback.HttpClient;
import com.bitmovin.player.core.playback.LicenseKeyHolder;

/**
 * Factory that builds a DefaultLicensingService from six providers, resolving each one on every
 * get().
 */
public final class ManifestSourceFactory implements to.c_2 {
  private final pq.a_2<ScopeProvider> scopeProvider;
  /**
   * Field names do not describe their types; what matters is that constructor and newInstance
   * orders stay aligned.
   */
  private final pq.a_2<PlayerEventEmitter> manifestProvider;
  private final pq.a_2<LicenseKeyHolder> configProvider;
  private final pq.a_2<ConfigService> eventProvider;
  private final pq.a_2<ErrorReporter> utcProvider;
  private final pq.a_2<HttpClient> preferencesProvider;

  public ManifestSourceFactory(pq.a_2<ScopeProvider> scopeProvider,
      pq.a_2<PlayerEventEmitter> manifestProvider, pq.a_2<LicenseKeyHolder> configProvider,
      pq.a_2<ConfigService> eventProvider, pq.a_2<ErrorReporter> utcProvider,
      pq.a_2<HttpClient> preferencesProvider) {
    this.scopeProvider = scopeProvider;
    this.manifestProvider = manifestProvider;
    this.configProvider = configProvider;
    this.eventProvider = eventProvider;
    this.utcProvider = utcProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public DefaultLicensingService get() {
    // Argument order must match newInstance, which passes them on to DefaultLicensingService in
    // the same order.
    return newInstance(scopeProvider.get(), manifestProvider.get(), configProvider.get(), eventProvider.get(), utcProvider.get(), preferencesProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static ManifestSourceFactory create(pq.a_2<ScopeProvider> scopeProvider,
      pq.a_2<PlayerEventEmitter> manifestProvider, pq.a_2<LicenseKeyHolder> configProvider,
      pq.a_2<ConfigService> eventProvider, pq.a_2<ErrorReporter> utcProvider,
      pq.a_2<HttpClient> preferencesProvider) {
    return new ManifestSourceFactory(scopeProvider, manifestProvider, configProvider, eventProvider, utcProvider, preferencesProvider);
  }

  /**
   * Builds the service directly from resolved instances.
   */
  public static DefaultLicensingService newInstance(ScopeProvider scopeProvider,
      PlayerEventEmitter eventEmitter, LicenseKeyHolder provider, ConfigService configService,
      ErrorReporter errorReporter, HttpClient httpClient) {
    return new DefaultLicensingService(scopeProvider, eventEmitter, provider, configService, errorReporter, httpClient);
  }
}
