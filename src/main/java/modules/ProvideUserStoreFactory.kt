/*
 * Builds the TV-provider sign-in with two Retrofit clients of its own: one for travel rights and
 * one for IP lookup, each on a host resolved when get runs. Unlike the other API factories here,
 * it does not use the shared Retrofit builder. The private client method configures the Gson
 * converter and RxJava2 adapters itself.
 */
package modules

import android.app.Application
import app.config2.AppConfig
import com.brideria.nesnplayer.auth.VideoAuth
import com.brideria.nesnplayer.auth.api.TravelRightsApi
import com.brideria.nesnplayer.services.api.iplookup.IpStackApi
import config.RemoteConfigHolder
import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The TV-provider sign-in (VideoAuth): the user's provider, its authorization tokens and the
 * travel-rights check, with the travel-rights and IP lookup clients it asks.
 */
class ProvideUserStoreFactory(
    private val module: UserModelRepoModule,
    private val applicationProvider: Provider<Application>,
    private val appConfigProvider: Provider<AppConfig>
) : Factory<VideoAuth> {
    override fun get(): VideoAuth {
        val application = applicationProvider.get()
        val appConfig = appConfigProvider.get()
        // The IP lookup host comes from the remote configuration once that is loaded, and
        // otherwise from the app configuration's default.
        val ipLookupUrl = RemoteConfigHolder.remoteApi?.geoIp?.ipStackUrl ?: appConfig.ipStackBaseUrl
        // Travel rights use the backend's travelrights path, falling back to the general remote
        // API url.
        val travelRightsUrl = AppConfig.backendUrl("travelrights/") ?: appConfig.remoteApiUrl
        return VideoAuth(
            application.applicationContext,
            client(travelRightsUrl).create(TravelRightsApi::class.java),
            client(ipLookupUrl).create(IpStackApi::class.java),
            appConfig
        )
    }

    /**
     * Creates a new Retrofit for each base url, with Gson for request and response bodies and
     * RxJava2 call adapters so the APIs can return Rx types.
     */
    private fun client(baseUrl: String): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
}
