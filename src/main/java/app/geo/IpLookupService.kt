/*
 * Retrofit interface for a GET "check" call that sends an access key and an integer security flag,
 * returning the response as an Observable.
 */
package app.geo

import com.brideria.nesnplayer.services.api.iplookup.IpLookupResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface IpLookupService {

    @GET("check")
    fun checkIpAddress(@Query("access_key") accessKey: String, @Query("security") security: Int): Observable<IpLookupResponse>
}
