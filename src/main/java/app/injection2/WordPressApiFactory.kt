/*
 * Dagger factory for the Retrofit WordPressApi client. It takes the base URL from remote config
 * wordpress.wordPressUrl and falls back to appConfig.wordPressBaseUrl.
 */
package app.injection2

import modules.NetworkModule
import com.brideria.nesnplayer.services.api.wordpress.WordPressApi
import app.config2.AppConfig
import dagger.internal.Factory
import retrofit2.Retrofit
import javax.inject.Provider
import config.RemoteConfigHolder

public class WordPressApiFactory(
  module: NetworkModule,
  retrofitBuilderProvider: Provider<Retrofit.Builder>,
  appConfigProvider: Provider<AppConfig>,
) : Factory<WordPressApi> {
  public val module: NetworkModule

  public val retrofitBuilderProvider: Provider<Retrofit.Builder>

  public val appConfigProvider: Provider<AppConfig>

  init {
    this.module = module
    this.retrofitBuilderProvider = retrofitBuilderProvider
    this.appConfigProvider = appConfigProvider
  }

  public override fun `get`(): WordPressApi {
    val retrofitBuilder: Retrofit.Builder = retrofitBuilderProvider.get()
    val appConfig: AppConfig = appConfigProvider.get()
    // Example: if remoteApi is null, or its wordpress section is, the chain evaluates to null and
    // the AppConfig value is used.
    val baseUrl: String? = RemoteConfigHolder.remoteApi?.wordpress?.wordPressUrl
    retrofitBuilder.baseUrl(baseUrl ?: appConfig.wordPressBaseUrl)
    // Retrofit checks the base URL in baseUrl and throws IllegalArgumentException for one it
    // cannot parse or that lacks a trailing slash. Each call returns a new proxy.
    return retrofitBuilder.build().create(WordPressApi::class.java)
  }
}
