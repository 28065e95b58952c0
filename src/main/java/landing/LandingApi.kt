/*
 * Retrofit interface for the landing-page endpoints, each returning an RxJava Single that emits
 * one parsed response.
 */
package landing

import com.brideria.nesnplayer.services.api.landing.response.BruinsTeamResponse
import com.brideria.nesnplayer.services.api.landing.response.RedSoxTeamResponse
import com.brideria.nesnplayer.services.api.landing.response.WatchResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

interface LandingApi {

    /**
     * The email is sent as a path segment, and the header asks that this response not be cached.
     */
    @GET("v2/watch/{email}")
    @Headers("Cache-Control: no-cache, no-store")
    fun fetchWatch(@Path("email") email: String): Single<WatchResponse>

    @GET("v1/redsox-team-page")
    fun fetchRedSoxTeam(): Single<RedSoxTeamResponse>

    @GET("v1/bruins-team-page")
    fun fetchBruinsTeam(): Single<BruinsTeamResponse>
}
