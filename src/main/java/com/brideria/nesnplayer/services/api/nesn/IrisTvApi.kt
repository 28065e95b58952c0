/*
 * Retrofit declarations for recommendation lists and per-category videos, both authenticated by
 * the access token, user id and client token query parameters. The first segment of the list path
 * comes from remote configuration unless the caller passes it, and the companion holds string
 * constants for callers.
 */
package com.brideria.nesnplayer.services.api.nesn

import com.brideria.nesnplayer.services.api.nesn.model.IrisRecommendationsApiResponse
import com.brideria.nesnplayer.services.api.nesn.model.VODItem
import com.brideria.nesnplayer.utilities.remoteConfig.RemoteConfig

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

interface IrisTvApi {
    /**
     * Requests {lists}/{category}; when lists is omitted, defaultLists() runs at that call, so a
     * remote config change applies from the next request on.
     */
    @GET("{lists}/{category}") fun getIrisTvRecommendationLists(
        @Path("lists") lists:String = defaultLists(),
        @Path("category") category:String,
        @Query("number") number:Int,
        @Query("access_token") accessToken: String,
        @Query("user_id") userId: String,
        @Query("client_token") clientToken: String
    ): Single<IrisRecommendationsApiResponse>

    /**
     * The no-cache header asks any HTTP cache on the way to revalidate instead of serving a stored
     * video list.
     */
    @Headers("Cache-control: no-cache")
    @GET("{watch}") fun getIrisTvVideos(
        @Path("watch") watch:String,
        @Query("category_id") category_id:String,
        @Query("platform") platform: String,
        @Query("number") number:Int,
        @Query("access_token") accessToken: String,
        @Query("user_id") userId: String,
        @Query("client_token") clientToken: String
    ): Single<VODItem>

    companion object {
        const val FOR_YOU = "for_you"
        const val NEW = "new"
        const val POPULAR = "popular"

        // Returns "lists" whenever RemoteConfig.irisTvLists is null.
        private fun defaultLists(): String {
            return RemoteConfig.irisTvLists ?: "lists"
        }
    }
}
