/*
 * Dagger factory for the Retrofit ConfigApi client, whose base URL comes only from AppConfig.
 */
package app.injection2

import modules.NetworkModule
import app.config.ConfigApi
import app.config2.AppConfig
import dagger.internal.Factory
import retrofit2.Retrofit
import javax.inject.Provider

public class ServiceApiFactory(
  module: NetworkModule,
  retrofitBuilderProvider: Provider<Retrofit.Builder>,
  appConfigProvider: Provider<AppConfig>,
) : Factory<ConfigApi> {
  public val module: NetworkModule

  public val retrofitBuilderProvider: Provider<Retrofit.Builder>

  public val appConfigProvider: Provider<AppConfig>

  init {
    this.module = module
    this.retrofitBuilderProvider = retrofitBuilderProvider
    this.appConfigProvider = appConfigProvider
  }

  public override fun `get`(): ConfigApi {
    val retrofitBuilder: Retrofit.Builder = retrofitBuilderProvider.get()
    val appConfig: AppConfig = appConfigProvider.get()
    // There is no remote-config override, so this client always uses appConfig.configBaseUrl. That
    // value must parse as a URL ending in a slash, or Retrofit throws IllegalArgumentException.
    retrofitBuilder.baseUrl(appConfig.configBaseUrl)
    return retrofitBuilder.build().create(ConfigApi::class.java)
  }
}
