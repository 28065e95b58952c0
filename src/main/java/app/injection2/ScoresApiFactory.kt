/*
 * Dagger factory for the Retrofit ScoresApi client. It points at remoteApi.scoresApi.scoresUrl
 * when remote config supplies one and at appConfig.scoresBaseUrl otherwise.
 */
package app.injection2

import modules.NetworkModule
import app.config2.AppConfig
import dagger.internal.Factory
import retrofit2.Retrofit
import javax.inject.Provider
import config.RemoteConfigHolder
import com.brideria.nesnplayer.services.api.nesn.ScoresApi

public class ScoresApiFactory(
  module: NetworkModule,
  retrofitBuilderProvider: Provider<Retrofit.Builder>,
  appConfigProvider: Provider<AppConfig>,
) : Factory<ScoresApi> {
  public val module: NetworkModule

  public val retrofitBuilderProvider: Provider<Retrofit.Builder>

  public val appConfigProvider: Provider<AppConfig>

  init {
    this.module = module
    this.retrofitBuilderProvider = retrofitBuilderProvider
    this.appConfigProvider = appConfigProvider
  }

  public override fun `get`(): ScoresApi {
    val retrofitBuilder: Retrofit.Builder = retrofitBuilderProvider.get()
    val appConfig: AppConfig = appConfigProvider.get()
    // Any null in the chain, for instance a missing scoresApi section, gives null and selects the
    // AppConfig value.
    val baseUrl: String? = RemoteConfigHolder.remoteApi?.scoresApi?.scoresUrl
    // A malformed or slash-less URL makes Retrofit throw IllegalArgumentException from baseUrl, so
    // no ScoresApi is produced.
    retrofitBuilder.baseUrl(baseUrl ?: appConfig.scoresBaseUrl)
    return retrofitBuilder.build().create(ScoresApi::class.java)
  }
}
