package app.network

import com.brideria.nesnplayer.services.api.nesn.model.ConcurrencyHeartbeat
import com.brideria.nesnplayer.services.api.nesn.model.ConcurrencyStop
import cp.r_2
import http.Header
import http.POST
import http.Path

interface ConcurrencyApi {
    /**
     * Both URL segments come from the caller. The playback token goes in nesn-playback-token, not
     * Authorization.
     */
    @POST("{concurrent}/{stop}")
    fun stopConcurrency(
        @Path("concurrent") concurrentUrl: String,
        @Path("stop") stopPath: String,
        @Header("nesn-playback-token") bearer: String
    ): r_2<ConcurrencyStop>

    @POST("{concurrent}/{heartbeat}")
    fun sendHeartbeat(
        @Header("nesn-playback-token") bearer: String,
        @Path("concurrent") concurrentUrl: String,
        @Path("heartbeat") heartbeatPath: String
    ): r_2<ConcurrencyHeartbeat>
}
