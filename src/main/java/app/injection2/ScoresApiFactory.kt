package app.injection2

import app.config2.AppConfig
import di.Factory
import net.ApiClient
import providers.Provider
import remote.RemoteConfigHolder
import services.ScoresApi

public class ScoresApiFactory(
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

  public override fun `get`(): ScoresApi {
    val retrofitBuilder: ApiClient.Builder = retrofitBuilderProvider.get()
    val appConfig: AppConfig = appConfigProvider.get()
    val baseUrl: String? = RemoteConfigHolder.remoteApi?.scoresApiConfig?.baseUrl
    // The remote scoresApiConfig base URL wins when set; otherwise AppConfig.scoresBaseUrl is used
    // as the bundled default.
    retrofitBuilder.baseUrl(baseUrl ?: appConfig.scoresBaseUrl)
    return retrofitBuilder.build().create(ScoresApi::class.java)
  }
}
