package app.injection2

import di.Factory
import landing.LandingApi
import net.ApiClient
import providers.Provider
import remote.RemoteConfigHolder
import util.StringUtils

public class LandingApiFactory(
  module: NetworkModule,
  retrofitBuilderProvider: Provider<ApiClient.Builder>,
) : Factory {
  public val module: NetworkModule

  public val retrofitBuilderProvider: Provider<ApiClient.Builder>

  init {
    this.module = module
    this.retrofitBuilderProvider = retrofitBuilderProvider
  }

  public override fun `get`(): LandingApi {
    val retrofitBuilder: ApiClient.Builder = retrofitBuilderProvider.get()
    // Shares the TV schedule base URL, falling back to a fixed literal instead of AppConfig.
    val baseUrl: String = RemoteConfigHolder.remoteApi?.tvScheduleConfig?.baseUrl
      ?: "https://www.site.example/wp-json/site/v2/"
    // The landing API lives one level above the versioned schedule path
    retrofitBuilder.baseUrl(StringUtils.stripSuffix(baseUrl, "v2/"))
    return retrofitBuilder.build().create(LandingApi::class.java)
  }
}
