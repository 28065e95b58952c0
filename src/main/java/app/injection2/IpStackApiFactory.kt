/*
 * Dagger factory for the Retrofit IpLookupService client. Its base URL comes from the geoIp
 * section of remote config, or from appConfig.ipStackBaseUrl when that is absent.
 */
package app.injection2

import modules.NetworkModule
import app.config2.AppConfig
import app.geo.IpLookupService
import dagger.internal.Factory
import retrofit2.Retrofit
import javax.inject.Provider
import config.RemoteConfigHolder

public class IpStackApiFactory(
  module: NetworkModule,
  retrofitBuilderProvider: Provider<Retrofit.Builder>,
  appConfigProvider: Provider<AppConfig>,
) : Factory<IpLookupService> {
  public val module: NetworkModule

  public val retrofitBuilderProvider: Provider<Retrofit.Builder>

  public val appConfigProvider: Provider<AppConfig>

  init {
    this.module = module
    this.retrofitBuilderProvider = retrofitBuilderProvider
    this.appConfigProvider = appConfigProvider
  }

  public override fun `get`(): IpLookupService {
    val retrofitBuilder: Retrofit.Builder = retrofitBuilderProvider.get()
    val appConfig: AppConfig = appConfigProvider.get()
    // The remote config URL wins over the bundled default
    val baseUrl: String? = RemoteConfigHolder.remoteApi?.geoIp?.ipStackUrl
    // Example: with geoIp present but ipStackUrl null, the chain yields null and ipStackBaseUrl is
    // used. Whichever string is chosen must end in a slash, or Retrofit throws
    // IllegalArgumentException.
    retrofitBuilder.baseUrl(baseUrl ?: appConfig.ipStackBaseUrl)
    // Each get builds a new Retrofit instance and proxy; nothing is reused between calls.
    return retrofitBuilder.build().create(IpLookupService::class.java)
  }
}
