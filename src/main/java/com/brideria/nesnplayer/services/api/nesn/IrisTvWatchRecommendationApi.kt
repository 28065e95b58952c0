/*
 * Retrofit declarations that read from a caller-supplied watch path, decoding the response either
 * as an experience or as a recommendation set. Both send the token trio plus platform, platform_id
 * and recs_only.
 */
package com.brideria.nesnplayer.services.api.nesn

import com.brideria.nesnplayer.services.api.nesn.model.IrisTvExperience
import com.brideria.nesnplayer.services.api.nesn.model.IrisTvRecommendations

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface IrisTvWatchRecommendationApi {
    /**
     * number is nullable and defaults to "1"; Retrofit drops a query parameter whose value is
     * null, so passing null sends no number at all.
     */
    @GET("{watch}") fun getIrisTvExperience(
        @Path("watch") watch:String,
        @Query("number") number:String?="1",
        @Query("access_token") accessToken: String,
        @Query("user_id") userId: String,
        @Query("client_token") clientToken: String,
        @Query("platform_id") platformId: String,
        @Query("platform") platform: String,
        @Query("recs_only") recsOnly: String
    ): Single<IrisTvExperience>

    /**
     * Unlike the experience call, number has no default and cannot be null here.
     */
    @GET("{watch}") fun getIrisTvRecommendation(
        @Path("watch") watch:String,
        @Query("number") number:String,
        @Query("access_token") accessToken: String,
        @Query("user_id") userId: String,
        @Query("client_token") clientToken: String,
        @Query("platform_id") platformId: String,
        @Query("platform") platform: String,
        @Query("recs_only") recsOnly: String
    ): Single<IrisTvRecommendations>

}
