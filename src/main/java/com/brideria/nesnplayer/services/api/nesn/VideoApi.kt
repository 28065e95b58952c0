/*
 * Retrofit declarations that fetch one Brightcove video or a list of videos under the ids path
 * segment. Each request is authorized by the caller's BCOV-Policy header.
 */
package com.brideria.nesnplayer.services.api.nesn

import com.brideria.nesnplayer.services.api.nesn.model.BrightcoveVideoInfo
import com.brideria.nesnplayer.services.api.nesn.model.BrightcoveVideos

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

interface VideoApi {

    @GET("{ids}/videos/{videoId}")
    fun getVideo(@Path("ids") ids:String,
                 @Path("videoId") videoId:String,
                 @Header("BCOV-Policy") authorization:String
    ): Single<BrightcoveVideoInfo>

    /**
     * videoIds is sent as q with encoded = true, so Retrofit does not escape it and the caller
     * must pass an already URL-encoded string.
     */
    @GET("{ids}/videos")
    fun getListOfVideos(@Path("ids") ids:String,
                        @Query(encoded = true, value = "q") videoIds:String,
                        @Header("BCOV-Policy") authorization:String
    ): Single<BrightcoveVideos>
}
