/*
 * Creates the catalogue client through Retrofit and chooses its base URL on each get.
 */
package modules

import app.config2.AppConfig
import app.network.VideoApiClient
import config.RemoteConfigHolder
import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

/**
 * The video catalogue (CMS) client: videos, playlists and search of the account that the remote
 * configuration names, on its cmsSearchUrl (or the back end's "video/" service when the setting
 * backend.url names one).
 */
class ProvideContentApiFactory(
    private val module: NetworkModule,
    private val retrofitBuilderProvider: Provider<Retrofit.Builder>
) : Factory<VideoApiClient> {
    override fun get(): VideoApiClient {
        // The "video/" backend override wins. If both it and the remote configuration's
        // cmsSearchUrl are null, the empty string below becomes the base URL.
        val baseUrl = AppConfig.backendUrl("video/") ?: RemoteConfigHolder.remoteApi?.brightCove?.cmsSearchUrl
        return retrofitBuilderProvider.get().baseUrl(baseUrl ?: "").build().create(VideoApiClient::class.java)
    }
}
