/*
 * Retrofit interface with three GET endpoints, each returning one RemoteAPI JSON config as an
 * RxJava Single. The paths resolve against the base URL of the Retrofit instance that creates it.
 */
package app.config

import com.brideria.nesnplayer.services.api.remote.model.RemoteAPI
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Headers

interface ConfigApi {
    /**
     * max-age=0 tells HTTP caches to revalidate before they reuse a stored copy.
     */
    @GET("Ensemble_Android_Config.json")
    @Headers("Cache-Control: max-age=0")
    fun fetchEnsembleConfig(): Single<RemoteAPI>

    @GET("QA_Android_Config_v2.json")
    @Headers("Cache-Control: max-age=0")
    fun fetchQaConfig(): Single<RemoteAPI>

    @GET("Android_Config_v4.json")
    @Headers("Cache-Control: max-age=0")
    fun fetchAndroidConfig(): Single<RemoteAPI>
}
