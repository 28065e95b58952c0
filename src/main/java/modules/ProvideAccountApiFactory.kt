/*
 * Creates the purge client through Retrofit and resolves its base URL on each get.
 */
package modules

import app.config2.AppConfig
import com.brideria.nesnplayer.ui.main.account.api.WatchPurgeApi
import config.RemoteConfigHolder
import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

/**
 * The account's watch-landing purge client (a signed-out or changed account clears the watch
 * page that was cached for it), on the remote configuration's watchCachePurge host.
 */
class ProvideAccountApiFactory(
    private val module: NetworkModule,
    private val retrofitBuilderProvider: Provider<Retrofit.Builder>
) : Factory<WatchPurgeApi> {
    override fun get(): WatchPurgeApi {
        // A backend override for "watch/" wins. Otherwise the ?. chain yields null when the remote
        // configuration or its watchCachePurge entry is absent, and the empty string below becomes
        // the base URL.
        val baseUrl = AppConfig.backendUrl("watch/") ?: RemoteConfigHolder.remoteApi?.watchCachePurge?.baseURL
        return retrofitBuilderProvider.get().baseUrl(baseUrl ?: "").build().create(WatchPurgeApi::class.java)
    }
}
