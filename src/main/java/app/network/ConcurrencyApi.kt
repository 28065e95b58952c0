/*
 * Retrofit declarations for two concurrency POST calls, stop and heartbeat, each sending the
 * playback token header and returning one RxJava Single.
 */
package app.network

import com.brideria.nesnplayer.services.api.nesn.model.ConcurrencyHeartbeat
import com.brideria.nesnplayer.services.api.nesn.model.ConcurrencyStop
import io.reactivex.Single
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface ConcurrencyApi {
    /**
     * Path values are URL-encoded, so a slash inside concurrentUrl becomes %2F instead of adding a
     * new path level.
     */
    @POST("{concurrent}/{stop}")
    fun stopConcurrency(
        @Path("concurrent") concurrentUrl: String,
        @Path("stop") stopPath: String,
        @Header("nesn-playback-token") bearer: String
    ): Single<ConcurrencyStop>

    @POST("{concurrent}/{heartbeat}")
    fun sendHeartbeat(
        @Header("nesn-playback-token") bearer: String,
        @Path("concurrent") concurrentUrl: String,
        @Path("heartbeat") heartbeatPath: String
    ): Single<ConcurrencyHeartbeat>
}
