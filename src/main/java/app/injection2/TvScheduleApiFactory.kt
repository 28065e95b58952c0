/*
 * Dagger factory for the Retrofit TvScheduleApi client, which prefers the remote-config schedule
 * URL over appConfig.tvScheduleBaseUrl.
 */
package app.injection2

import modules.NetworkModule
import app.config2.AppConfig
import dagger.internal.Factory
import retrofit2.Retrofit
import javax.inject.Provider
import config.RemoteConfigHolder
import com.brideria.nesnplayer.services.api.nesn.TvScheduleApi

public class TvScheduleApiFactory(
  module: NetworkModule,
  retrofitBuilderProvider: Provider<Retrofit.Builder>,
  appConfigProvider: Provider<AppConfig>,
) : Factory<TvScheduleApi> {
  public val module: NetworkModule

  public val retrofitBuilderProvider: Provider<Retrofit.Builder>

  public val appConfigProvider: Provider<AppConfig>

  init {
    this.module = module
    this.retrofitBuilderProvider = retrofitBuilderProvider
    this.appConfigProvider = appConfigProvider
  }

  public override fun `get`(): TvScheduleApi {
    val retrofitBuilder: Retrofit.Builder = retrofitBuilderProvider.get()
    val appConfig: AppConfig = appConfigProvider.get()
    // LandingApiFactory reads this same remote field and strips its v2/ suffix, so changing
    // tvScheduleUrl moves both clients.
    val baseUrl: String? = RemoteConfigHolder.remoteApi?.tvSchedule?.tvScheduleUrl
    retrofitBuilder.baseUrl(baseUrl ?: appConfig.tvScheduleBaseUrl)
    // A new Retrofit instance and proxy are built on every call.
    return retrofitBuilder.build().create(TvScheduleApi::class.java)
  }
}
