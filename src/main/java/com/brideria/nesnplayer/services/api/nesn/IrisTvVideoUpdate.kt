/*
 * Retrofit declarations that report one playback event per call (complete, pause, play, thumbs
 * down, thumbs up) to a caller-supplied path. All five take the same eight leading parameters and
 * default recs_only to "true". They differ only in the last query key, a behavior[...] name whose
 * value defaults to 1. Callers pick the event by choosing the method, not by an argument, and each
 * call yields an UpdateVideoStatus.
 */
package com.brideria.nesnplayer.services.api.nesn

import com.brideria.nesnplayer.services.api.nesn.model.UpdateVideoStatus

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface IrisTvVideoUpdate {
    /**
     * encoded = true tells Retrofit the key and value are already encoded, so the square brackets
     * go out literally, e.g. behavior[video_complete]=1, rather than as %5B and %5D.
     */
    @GET("{update}") fun getIrisTvVideoCompleteUpdate(
        @Path("update") update:String,
        @Query("access_token") accessToken: String,
        @Query("user_id") userId: String,
        @Query("client_token") clientToken: String,
        @Query("platform_id") platformId: String,
        @Query("platform") platform: String,
        @Query("recs_only") recsOnly: String = "true",
        @Query("experience") experience: String,
        @Query(encoded = true, value = "behavior[video_complete]") videoCompleteBehavior: Int = 1
    ): Single<UpdateVideoStatus>

    /**
     * Same request shape as the completion update, flagging the event as behavior[pause]=1.
     */
    @GET("{update}") fun getIrisTvVideoPauseUpdate(
        @Path("update") update:String,
        @Query("access_token") accessToken: String,
        @Query("user_id") userId: String,
        @Query("client_token") clientToken: String,
        @Query("platform_id") platformId: String,
        @Query("platform") platform: String,
        @Query("recs_only") recsOnly: String = "true",
        @Query("experience") experience: String,
        @Query(encoded = true, value = "behavior[pause]") videoPauseBehavior: Int = 1
    ): Single<UpdateVideoStatus>

    /**
     * Same request shape, flagging the event as behavior[play]=1.
     */
    @GET("{update}") fun getIrisTvVideoPlayUpdate(
        @Path("update") update:String,
        @Query("access_token") accessToken: String,
        @Query("user_id") userId: String,
        @Query("client_token") clientToken: String,
        @Query("platform_id") platformId: String,
        @Query("platform") platform: String,
        @Query("recs_only") recsOnly: String = "true",
        @Query("experience") experience: String,
        @Query(encoded = true, value = "behavior[play]") videoPlayBehavior: Int = 1
    ): Single<UpdateVideoStatus>

    /**
     * Same request shape, flagging the event as behavior[thumbs_down]=1.
     */
    @GET("{update}") fun getIrisTvVideoThumbsDownUpdate(
        @Path("update") update:String,
        @Query("access_token") accessToken: String,
        @Query("user_id") userId: String,
        @Query("client_token") clientToken: String,
        @Query("platform_id") platformId: String,
        @Query("platform") platform: String,
        @Query("recs_only") recsOnly: String = "true",
        @Query("experience") experience: String,
        @Query(encoded = true, value = "behavior[thumbs_down]") thumbsDownBehavior: Int = 1
    ): Single<UpdateVideoStatus>

    /**
     * Same request shape, flagging the event as behavior[thumbs_up]=1.
     */
    @GET("{update}") fun getIrisTvVideoThumbsUpUpdate(
        @Path("update") update:String,
        @Query("access_token") accessToken: String,
        @Query("user_id") userId: String,
        @Query("client_token") clientToken: String,
        @Query("platform_id") platformId: String,
        @Query("platform") platform: String,
        @Query("recs_only") recsOnly: String = "true",
        @Query("experience") experience: String,
        @Query(encoded = true, value = "behavior[thumbs_up]") thumbsUpBehavior: Int = 1
    ): Single<UpdateVideoStatus>
}
