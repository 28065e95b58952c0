package app.injection2

import android.app.Application
import app.geo.IpLookupService
import app.geo.ReverseGeocodeService
import app.playback2.LocationServiceProvider
import app.settings.AppPreferences
import com.google.android.gms.internal.ads.l7_2
import di.Factory
import providers.Provider

/**
 * Combines the IP lookup and reverse geocode services with preferences; module is stored but
 * unused by get.
 */
public class PositionApiServiceFactory(
  module: l7_2,
  applicationProvider: Provider<Application>,
  ipStackApiProvider: Provider<IpLookupService>,
  positionStackApiProvider: Provider<ReverseGeocodeService>,
  preferencesProviderProvider: Provider<AppPreferences>,
) : Factory {
  public val module: l7_2

  public val applicationProvider: Provider<Application>

  public val ipStackApiProvider: Provider<IpLookupService>

  public val positionStackApiProvider: Provider<ReverseGeocodeService>

  public val preferencesProviderProvider: Provider<AppPreferences>

  init {
    this.module = module
    this.applicationProvider = applicationProvider
    this.ipStackApiProvider = ipStackApiProvider
    this.positionStackApiProvider = positionStackApiProvider
    this.preferencesProviderProvider = preferencesProviderProvider
  }

  /**
   * Each dependency is resolved from its provider on every call, so a new LocationServiceProvider
   * is built each time and nothing is cached here.
   */
  public override fun `get`(): LocationServiceProvider {
    val application: Application = applicationProvider.get()
    val ipStackApi: IpLookupService = ipStackApiProvider.get()
    val positionStackApi: ReverseGeocodeService = positionStackApiProvider.get()
    val preferencesProvider: AppPreferences = preferencesProviderProvider.get()
    return LocationServiceProvider(application, ipStackApi, positionStackApi, preferencesProvider)
  }
}
