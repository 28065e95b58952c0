/*
 * Retrofit call that requests the check path with the key sent as access_key, emitting the parsed
 * IP lookup.
 */
package com.brideria.nesnplayer.services.api.iplookup

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Query

interface IpStackApi {

    @GET("check") fun checkMyIP(@Query("access_key") key: String): Observable<IpLookupResponse>

}
