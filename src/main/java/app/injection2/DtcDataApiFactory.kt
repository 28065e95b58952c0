package app.injection2

import app.config2.AppConfig
import di.Factory
import net.ApiClient
import providers.Provider
import remote.RemoteConfigHolder
import services.ConcurrencyApi

public class DtcDataApiFactory(
  module: NetworkModule,
  retrofitBuilderProvider: Provider<ApiClient.Builder>,
  appConfigProvider: Provider<AppConfig>,
) : Factory {
  public val module: NetworkModule

  public val retrofitBuilderProvider: Provider<ApiClient.Builder>

  public val appConfigProvider: Provider<AppConfig>

  init {
    this.module = module
    this.retrofitBuilderProvider = retrofitBuilderProvider
    this.appConfigProvider = appConfigProvider
  }

  public override fun `get`(): ConcurrencyApi {
    val retrofitBuilder: ApiClient.Builder = retrofitBuilderProvider.get()
    val appConfig: AppConfig = appConfigProvider.get()
    val baseUrl: String? = RemoteConfigHolder.remoteApi?.dtcApiConfig?.baseUrl
    // Shares the dtcApiConfig base URL with DtcApiFactory, so changing that remote key moves both
    // StreamApi and ConcurrencyApi.
    retrofitBuilder.baseUrl(baseUrl ?: appConfig.dtcBaseUrl)
    return retrofitBuilder.build().create(ConcurrencyApi::class.java)
  }
}
