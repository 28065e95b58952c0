/*
 * Retrofit interface for a GET "reverse" lookup that sends an access key, a query string and a
 * result limit. The Single emits one response or an error.
 */
package app.geo

import com.brideria.nesnplayer.services.api.iplookup.PositionStackResponses
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface ReverseGeocodeService {

    @GET("reverse")
    fun reverseGeocode(@Query("access_key") accessKey: String,
                       @Query("query") query: String,
                       @Query("limit") limit: Int): Single<PositionStackResponses>
}
