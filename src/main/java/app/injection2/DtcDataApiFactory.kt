/*
 * Dagger factory that creates the Retrofit ConcurrencyApi client against the same base URL
 * DtcApiFactory resolves: the remote-config DTC address if set, else appConfig.dtcBaseUrl.
 */
package app.injection2

import modules.NetworkModule
import app.config2.AppConfig
import dagger.internal.Factory
import retrofit2.Retrofit
import javax.inject.Provider
import config.RemoteConfigHolder
import app.network.ConcurrencyApi

public class DtcDataApiFactory(
  module: NetworkModule,
  retrofitBuilderProvider: Provider<Retrofit.Builder>,
  appConfigProvider: Provider<AppConfig>,
) : Factory<ConcurrencyApi> {
  public val module: NetworkModule

  public val retrofitBuilderProvider: Provider<Retrofit.Builder>

  public val appConfigProvider: Provider<AppConfig>

  init {
    this.module = module
    this.retrofitBuilderProvider = retrofitBuilderProvider
    this.appConfigProvider = appConfigProvider
  }

  public override fun `get`(): ConcurrencyApi {
    val retrofitBuilder: Retrofit.Builder = retrofitBuilderProvider.get()
    val appConfig: AppConfig = appConfigProvider.get()
    // A null at any link of the chain, such as a null remoteApi, selects the AppConfig default
    // instead.
    val baseUrl: String? = RemoteConfigHolder.remoteApi?.dtcApiConfig?.nesnDTCApi
    retrofitBuilder.baseUrl(baseUrl ?: appConfig.dtcBaseUrl)
    // create returns a Retrofit proxy whose methods issue HTTP calls relative to the base URL set
    // just above. That is why baseUrl must be called before build.
    return retrofitBuilder.build().create(ConcurrencyApi::class.java)
  }
}
