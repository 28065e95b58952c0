/*
 * Creates the on-demand landing client from the shared Retrofit builder, resolving its host on
 * every call.
 */
package modules

import app.config2.AppConfig
import com.brideria.nesnplayer.services.api.nesn.VODApi
import config.RemoteConfigHolder
import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

/**
 * The watch tab's on-demand landing client (VODApi), on the same watch-landing host as the
 * account's purge client (ProvideAccountApiFactory).
 */
class ProvideVodApiFactory(
    private val retrofitBuilderProvider: Provider<Retrofit.Builder>
) : Factory<VODApi> {
    override fun get(): VODApi {
        // The backend's watch path is tried first, then the remote configuration's watch cache
        // purge base url. With neither available, an empty string is passed to baseUrl.
        val baseUrl = AppConfig.backendUrl("watch/") ?: RemoteConfigHolder.remoteApi?.watchCachePurge?.baseURL
        return retrofitBuilderProvider.get().baseUrl(baseUrl ?: "").build().create(VODApi::class.java)
    }
}
