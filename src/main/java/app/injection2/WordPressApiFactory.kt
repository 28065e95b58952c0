package app.injection2

import api.wordpress.WordPressApi
import app.config2.AppConfig
import di.Factory
import net.ApiClient
import providers.Provider
import remote.RemoteConfigHolder

public class WordPressApiFactory(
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

  public override fun `get`(): WordPressApi {
    val retrofitBuilder: ApiClient.Builder = retrofitBuilderProvider.get()
    val appConfig: AppConfig = appConfigProvider.get()
    val baseUrl: String? = RemoteConfigHolder.remoteApi?.wordPressConfig?.baseUrl
    // The remote wordPressConfig base URL wins when present; a missing remote config falls back to
    // AppConfig.wordPressBaseUrl.
    retrofitBuilder.baseUrl(baseUrl ?: appConfig.wordPressBaseUrl)
    return retrofitBuilder.build().create(WordPressApi::class.java)
  }
}
