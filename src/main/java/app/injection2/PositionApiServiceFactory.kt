/*
 * Dagger factory that assembles a LocationServiceProvider from four injected dependencies: the
 * Application, the IP lookup and reverse-geocode Retrofit services, and AppPreferences. Each get
 * pulls one value from every provider and passes them positionally to the constructor. The order
 * of those arguments must therefore match LocationServiceProvider's parameter list.
 */
package app.injection2

import android.app.Application
import app.geo.IpLookupService
import app.geo.ReverseGeocodeService
import app.playback2.LocationServiceProvider
import app.settings.AppPreferences
import modules.UserModelRepoModule
import dagger.internal.Factory
import javax.inject.Provider

public class PositionApiServiceFactory(
  module: UserModelRepoModule,
  applicationProvider: Provider<Application>,
  ipStackApiProvider: Provider<IpLookupService>,
  positionStackApiProvider: Provider<ReverseGeocodeService>,
  preferencesProviderProvider: Provider<AppPreferences>,
) : Factory<LocationServiceProvider> {
  public val module: UserModelRepoModule

  public val applicationProvider: Provider<Application>

  public val ipStackApiProvider: Provider<IpLookupService>

  public val positionStackApiProvider: Provider<ReverseGeocodeService>

  /**
   * Named with a doubled suffix because it is a Provider of the AppPreferences value that the
   * constructor call names preferencesProvider.
   */
  public val preferencesProviderProvider: Provider<AppPreferences>

  init {
    this.module = module
    this.applicationProvider = applicationProvider
    this.ipStackApiProvider = ipStackApiProvider
    this.positionStackApiProvider = positionStackApiProvider
    this.preferencesProviderProvider = preferencesProviderProvider
  }

  /**
   * Every call asks all four providers again. Whether they return shared or new objects is decided
   * by their own bindings, not here.
   */
  public override fun `get`(): LocationServiceProvider {
    val application: Application = applicationProvider.get()
    val ipStackApi: IpLookupService = ipStackApiProvider.get()
    val positionStackApi: ReverseGeocodeService = positionStackApiProvider.get()
    val preferencesProvider: AppPreferences = preferencesProviderProvider.get()
    return LocationServiceProvider(application, ipStackApi, positionStackApi, preferencesProvider)
  }
}
