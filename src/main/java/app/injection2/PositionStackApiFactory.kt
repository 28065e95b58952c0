/*
 * Dagger factory for the Retrofit ReverseGeocodeService, with a three-step base URL choice. It
 * tries the remote-config geoIp.positionStackUrl first, then what AppConfig.backendUrl returns for
 * a fixed path segment, then a hard-coded literal.
 */
package app.injection2

import modules.NetworkModule
import app.config2.AppConfig
import app.geo.ReverseGeocodeService
import dagger.internal.Factory
import retrofit2.Retrofit
import javax.inject.Provider
import config.RemoteConfigHolder

public class PositionStackApiFactory(
  module: NetworkModule,
  retrofitBuilderProvider: Provider<Retrofit.Builder>,
  appConfigProvider: Provider<AppConfig>,
) : Factory<ReverseGeocodeService> {
  public val module: NetworkModule

  public val retrofitBuilderProvider: Provider<Retrofit.Builder>

  public val appConfigProvider: Provider<AppConfig>

  init {
    this.module = module
    this.retrofitBuilderProvider = retrofitBuilderProvider
    this.appConfigProvider = appConfigProvider
  }

  public override fun `get`(): ReverseGeocodeService {
    val retrofitBuilder: Retrofit.Builder = retrofitBuilderProvider.get()
    val appConfig: AppConfig = appConfigProvider.get()
    val baseUrl: String? = RemoteConfigHolder.remoteApi?.geoIp?.positionStackUrl
    // The Elvis operators are tried left to right, so the literal applies only when both the
    // remote value and AppConfig.backendUrl give null. backendUrl is called on AppConfig itself
    // rather than on an instance.
    retrofitBuilder.baseUrl(baseUrl ?: AppConfig.backendUrl("positionstack/") ?: "http://api.positionstack.com/v1/")
    return retrofitBuilder.build().create(ReverseGeocodeService::class.java)
  }
}
