/*
 * Dagger factory that creates the Retrofit DtcApi client. It uses the base URL from remote config
 * when one is present and appConfig.dtcBaseUrl otherwise.
 */
package app.injection2

import modules.NetworkModule
import app.config2.AppConfig
import dagger.internal.Factory
import retrofit2.Retrofit
import javax.inject.Provider
import config.RemoteConfigHolder
import app.network.DtcApi

public class DtcApiFactory(
  module: NetworkModule,
  retrofitBuilderProvider: Provider<Retrofit.Builder>,
  appConfigProvider: Provider<AppConfig>,
) : Factory<DtcApi> {
  public val module: NetworkModule

  public val retrofitBuilderProvider: Provider<Retrofit.Builder>

  public val appConfigProvider: Provider<AppConfig>

  init {
    this.module = module
    this.retrofitBuilderProvider = retrofitBuilderProvider
    this.appConfigProvider = appConfigProvider
  }

  public override fun `get`(): DtcApi {
    val retrofitBuilder: Retrofit.Builder = retrofitBuilderProvider.get()
    val appConfig: AppConfig = appConfigProvider.get()
    // The ?. chain yields null if remoteApi, dtcApiConfig or the URL itself is null. For example,
    // an absent dtcApiConfig falls back to appConfig.dtcBaseUrl.
    val baseUrl: String? = RemoteConfigHolder.remoteApi?.dtcApiConfig?.nesnDTCApi
    // baseUrl changes the builder taken from the provider before build. Retrofit throws
    // IllegalArgumentException here for a URL it cannot parse or whose path lacks a trailing
    // slash.
    retrofitBuilder.baseUrl(baseUrl ?: appConfig.dtcBaseUrl)
    return retrofitBuilder.build().create(DtcApi::class.java)
  }
}
