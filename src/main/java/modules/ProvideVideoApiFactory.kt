/*
 * Builds the app.network VideoApi client from the shared Retrofit builder. Host resolution matches
 * ProvideSearchApiFactory; only the created interface differs.
 */
package modules

import app.config2.AppConfig
import app.network.VideoApi
import config.RemoteConfigHolder
import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

/**
 * The video client of the category and search screens, on the same catalogue host as the CMS
 * client.
 */
class ProvideVideoApiFactory(
    private val module: NetworkModule,
    private val retrofitBuilderProvider: Provider<Retrofit.Builder>,
    private val appConfigProvider: Provider<AppConfig>
) : Factory<VideoApi> {
    override fun get(): VideoApi {
        // The host is chosen in order: the backend url for the video path, then the remote CMS
        // search url, then the app configuration's remote API url.
        val baseUrl = AppConfig.backendUrl("video/") ?: RemoteConfigHolder.remoteApi?.brightCove?.cmsSearchUrl
        return retrofitBuilderProvider.get().baseUrl(baseUrl ?: appConfigProvider.get().remoteApiUrl)
            .build().create(VideoApi::class.java)
    }
}
