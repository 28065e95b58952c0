/*
 * Supplies DefaultLicensingService objects for dependency injection. get() draws a value from each
 * of the six stored providers and passes them to newInstance, which hands them to the service
 * constructor in the same order, so each call builds a new service.
 */
package com.bitmovin.player.core.licensing;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.errors.ErrorReporter;
import com.bitmovin.player.core.events.PlayerEventEmitter;
import com.bitmovin.player.core.playback.ConfigService;
import com.bitmovin.player.core.playback.HttpClient;
import com.bitmovin.player.core.playback.LicenseKeyHolder;

public final class ManifestSourceFactory implements javax.inject.Provider {
  /**
   * The field names do not match their types: utcProvider holds the ErrorReporter provider and
   * preferencesProvider the HttpClient one, for example. The type parameters decide the wiring.
   */
  private final javax.inject.Provider<ScopeProvider> scopeProvider;
  private final javax.inject.Provider<PlayerEventEmitter> manifestProvider;
  private final javax.inject.Provider<LicenseKeyHolder> configProvider;
  private final javax.inject.Provider<ConfigService> eventProvider;
  private final javax.inject.Provider<ErrorReporter> utcProvider;
  private final javax.inject.Provider<HttpClient> preferencesProvider;

  public ManifestSourceFactory(javax.inject.Provider<ScopeProvider> scopeProvider,
      javax.inject.Provider<PlayerEventEmitter> manifestProvider, javax.inject.Provider<LicenseKeyHolder> configProvider,
      javax.inject.Provider<ConfigService> eventProvider, javax.inject.Provider<ErrorReporter> utcProvider,
      javax.inject.Provider<HttpClient> preferencesProvider) {
    this.scopeProvider = scopeProvider;
    this.manifestProvider = manifestProvider;
    this.configProvider = configProvider;
    this.eventProvider = eventProvider;
    this.utcProvider = utcProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public DefaultLicensingService get() {
    // All six providers are called on each get(), in field order, before the service is built.
    return newInstance(scopeProvider.get(), manifestProvider.get(), configProvider.get(), eventProvider.get(), utcProvider.get(), preferencesProvider.get());
  }

  /**
   * Static equivalent of the constructor.
   */
  public static ManifestSourceFactory create(javax.inject.Provider<ScopeProvider> scopeProvider,
      javax.inject.Provider<PlayerEventEmitter> manifestProvider, javax.inject.Provider<LicenseKeyHolder> configProvider,
      javax.inject.Provider<ConfigService> eventProvider, javax.inject.Provider<ErrorReporter> utcProvider,
      javax.inject.Provider<HttpClient> preferencesProvider) {
    return new ManifestSourceFactory(scopeProvider, manifestProvider, configProvider, eventProvider, utcProvider, preferencesProvider);
  }

  /**
   * Each parameter has its own type, so a reordered argument fails to compile instead of passing
   * the wrong dependency.
   */
  public static DefaultLicensingService newInstance(ScopeProvider scopeProvider,
      PlayerEventEmitter eventEmitter, LicenseKeyHolder provider, ConfigService configService,
      ErrorReporter errorReporter, HttpClient httpClient) {
    return new DefaultLicensingService(scopeProvider, eventEmitter, provider, configService, errorReporter, httpClient);
  }
}
