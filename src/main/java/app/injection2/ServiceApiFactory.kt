package app.injection2

import app.config.ConfigApi
import app.config2.AppConfig
import di.Factory
import net.ApiClient
import providers.Provider

public class ServiceApiFactory(
  module: NetworkModule,
  retrofitBuilderProvider: Provider<ApiClient.Builder>,
  appConfigProvider: Factory,
) : Factory {
  public val module: NetworkModule

  public val retrofitBuilderProvider: Provider<ApiClient.Builder>

  public val appConfigProvider: Provider<AppConfig>

  init {
    this.module = module
    this.retrofitBuilderProvider = retrofitBuilderProvider
    // The Factory argument is cast unchecked; a provider of another type fails only later, when
    // get reads configBaseUrl.
    this.appConfigProvider = appConfigProvider as Provider<AppConfig>
  }

  public override fun `get`(): ConfigApi {
    val retrofitBuilder: ApiClient.Builder = retrofitBuilderProvider.get()
    val appConfig: AppConfig = appConfigProvider.get()
    // Unlike the other APIs, the config base URL has no remote override and always comes from
    // AppConfig.
    retrofitBuilder.baseUrl(appConfig.configBaseUrl)
    return retrofitBuilder.build().create(ConfigApi::class.java)
  }
}
