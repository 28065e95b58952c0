package app.injection2

import app.config2.AppConfig
import di.Factory
import net.ApiClient
import providers.Provider
import remote.RemoteConfigHolder
import services.TvScheduleApi

public class TvScheduleApiFactory(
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

  public override fun `get`(): TvScheduleApi {
    val retrofitBuilder: ApiClient.Builder = retrofitBuilderProvider.get()
    val appConfig: AppConfig = appConfigProvider.get()
    val baseUrl: String? = RemoteConfigHolder.remoteApi?.tvScheduleConfig?.baseUrl
    // A remote tvScheduleConfig base URL overrides AppConfig.tvScheduleBaseUrl; LandingApiFactory
    // derives its own URL from the same remote key.
    retrofitBuilder.baseUrl(baseUrl ?: appConfig.tvScheduleBaseUrl)
    return retrofitBuilder.build().create(TvScheduleApi::class.java)
  }
}
