/*
 * Test helper that builds the app's Retrofit services against a given base URL. It also fills the
 * app's global remote config from the local back-end server, which must be running before the
 * config request is sent.
 */
package server

import app.config2.AppConfig
import com.brideria.nesnplayer.services.api.remote.RemoteApi
import com.brideria.nesnplayer.utilities.remoteConfig.RemoteConfig
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** For tests: the app's Retrofit services on the back-end stand-in, and the remote config loaded from it as the splash loads it. */
object BackendClients {

    /** A Retrofit builder as the app's network module makes one (OkHttp, Gson, RxJava 2), without a base URL. */
    fun retrofit(): Retrofit.Builder = Retrofit.Builder().client(OkHttpClient())
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())

    fun <T> api(baseUrl: String, service: Class<T>): T = retrofit().baseUrl(baseUrl).build().create(service)

    /** Starts the stand-in for the app and loads the remote config from it. */
    fun startWithConfig() {
        BackendServer.startForApp()
        // blockingGet waits for the single response and stores it in RemoteConfig.remoteConfig,
        // where the app code reads it.
        RemoteConfig.remoteConfig = api(AppConfig().configBaseUrl, RemoteApi::class.java).getRemoteAPI().blockingGet()
    }
}
