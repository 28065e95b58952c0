/*
 * Retrofit declaration that fetches the next-video playlist from a caller-supplied relative path,
 * forwarding each argument unchanged as a string query parameter.
 */
package com.brideria.nesnplayer.services.api.nesn

import com.brideria.nesnplayer.services.api.nesn.model.NextVideoPlayList

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface IrisNextRecommendations {
    /**
     * Retrofit percent-encodes the next value, so it fills a single path segment; every argument
     * is a non-null String, so all eight query parameters are always sent.
     */
    @GET("{next}") fun getIrisTvNextRecommendation(
        @Path("next") next: String,
        @Query("number") number:String,
        @Query("access_token") accessToken: String,
        @Query("user_id") userId: String,
        @Query("client_token") clientToken: String,
        @Query("platform_id") platformId: String,
        @Query("platform") platform: String,
        @Query("recs_only") recsOnly: String,
        @Query("experience") experience: String
    ): Single<NextVideoPlayList>
}
