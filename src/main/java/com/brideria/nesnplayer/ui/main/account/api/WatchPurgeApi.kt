/*
 * Declares a Retrofit endpoint that sends a POST to a three-segment path and returns the parsed
 * WatchPurgeModel as an RxJava Single.
 */
package com.brideria.nesnplayer.ui.main.account.api

import com.brideria.nesnplayer.ui.main.account.profile.favorite.models.WatchPurgeModel
import io.reactivex.Single
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Provides a representation of HTTP client for all watchPurgeApi calls.
 */
interface WatchPurgeApi {
    /**
     * Every segment is a path parameter, so callers must pass the fixed words too.
     */
    @POST("{watch-landing}/{purge}/{elrifenId}")
    fun postWatchLandingPurge(
        @Path("watch-landing") watch_landing: String,
        @Path("purge") purge: String,
        @Path("elrifenId") elrifenId: String?
    ): Single<WatchPurgeModel>
}
