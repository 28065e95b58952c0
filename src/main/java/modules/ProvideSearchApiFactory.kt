/*
 * Builds the on-demand video search client from the shared Retrofit builder. The host is resolved
 * again on every call to get.
 */
package modules

import app.config2.AppConfig
import com.brideria.nesnplayer.services.api.nesn.VideoApi
import config.RemoteConfigHolder
import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

/**
 * The on-demand video search client (services.api.nesn.VideoApi), on the catalogue host.
 */
class ProvideSearchApiFactory(
    private val module: NetworkModule,
    private val retrofitBuilderProvider: Provider<Retrofit.Builder>,
    private val appConfigProvider: Provider<AppConfig>
) : Factory<VideoApi> {
    override fun get(): VideoApi {
        // The host is chosen in order: the backend url for the video path, then the remote
        // configuration's CMS search url, then the app configuration's remote API url. The last
        // one is used whenever remote configuration has not been loaded.
        val baseUrl = AppConfig.backendUrl("video/") ?: RemoteConfigHolder.remoteApi?.brightCove?.cmsSearchUrl
        return retrofitBuilderProvider.get().baseUrl(baseUrl ?: appConfigProvider.get().remoteApiUrl)
            .build().create(VideoApi::class.java)
    }
}
