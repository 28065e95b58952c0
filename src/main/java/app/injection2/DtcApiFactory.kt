package app.injection2

import app.config2.AppConfig
import di.Factory
import net.ApiClient
import providers.Provider
import remote.RemoteConfigHolder
import services.StreamApi

public class DtcApiFactory(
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

  public override fun `get`(): StreamApi {
    val retrofitBuilder: ApiClient.Builder = retrofitBuilderProvider.get()
    val appConfig: AppConfig = appConfigProvider.get()
    val baseUrl: String? = RemoteConfigHolder.remoteApi?.dtcApiConfig?.baseUrl
    // The remote dtcApiConfig base URL overrides AppConfig.dtcBaseUrl; DtcDataApiFactory reads the
    // same key, so both APIs always share one host.
    retrofitBuilder.baseUrl(baseUrl ?: appConfig.dtcBaseUrl)
    return retrofitBuilder.build().create(StreamApi::class.java)
  }
}
