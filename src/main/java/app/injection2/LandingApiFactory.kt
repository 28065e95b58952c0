/*
 * Dagger factory for the Retrofit LandingApi. Its base URL is derived from the remote-config
 * schedule URL, or from a literal default, with the trailing version segment removed.
 */
package app.injection2

import modules.NetworkModule
import dagger.internal.Factory
import landing.LandingApi
import retrofit2.Retrofit
import javax.inject.Provider
import config.RemoteConfigHolder

public class LandingApiFactory(
  module: NetworkModule,
  retrofitBuilderProvider: Provider<Retrofit.Builder>,
) : Factory<LandingApi> {
  public val module: NetworkModule

  public val retrofitBuilderProvider: Provider<Retrofit.Builder>

  init {
    this.module = module
    this.retrofitBuilderProvider = retrofitBuilderProvider
  }

  public override fun `get`(): LandingApi {
    val retrofitBuilder: Retrofit.Builder = retrofitBuilderProvider.get()
    // This factory reads no AppConfig, so the literal is used whenever any link of the remote
    // chain is null. removeSuffix strips only an exact trailing v2/: a value ending .../v2/
    // becomes .../, and one without that suffix passes unchanged.
    val baseUrl: String = RemoteConfigHolder.remoteApi?.tvSchedule?.tvScheduleUrl
      ?: "https://www.site.example/wp-json/site/v2/"
    // The landing API lives one level above the versioned schedule path
    retrofitBuilder.baseUrl(baseUrl.removeSuffix("v2/"))
    return retrofitBuilder.build().create(LandingApi::class.java)
  }
}
