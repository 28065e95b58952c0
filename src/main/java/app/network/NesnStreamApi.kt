/*
 * Declares the stream lookup GET, with stream_type as a query parameter and the token and device
 * details as headers. StreamRequests fills the device headers with fixed "mobile" and "android"
 * values and the OS release, so callers pass only the type and the token.
 */
package app.network

import android.os.Build
import com.brideria.nesnplayer.services.api.nesn.model.NESNStreamResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface NesnStreamApi {
    @GET("stream")
    fun getStream(
        @Query("stream_type") streamType: String,
        @Header("nesn-playback-token") authorization: String,
        @Header("nesn-device-type") deviceType: String,
        @Header("nesn-platform") platform: String,
        @Header("nesn-os-version") osVersion: String
    ): Single<NESNStreamResponse>

    object StreamRequests {
        fun fetchStream(
            api: NesnStreamApi,
            streamType: String,
            accessToken: String
        ): Single<NESNStreamResponse> {
            return api.getStream(streamType, accessToken, "mobile", "android", "Android ${Build.VERSION.RELEASE}")
        }
    }
}
