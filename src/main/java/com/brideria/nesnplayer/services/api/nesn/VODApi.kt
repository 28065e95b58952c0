/*
 * A Retrofit interface whose single call returns the watch screen content as an RxJava Single.
 */
package com.brideria.nesnplayer.services.api.nesn

import com.brideria.nesnplayer.services.api.nesn.model.VODContent
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The on-demand watch screen of one user (its shelves: continue watching, watchlist,
 * recommendations and lists), on the same service as WatchPurgeApi: the caller gives the fixed
 * first path segment ("watch-landing") and the user's profile id.
 */
interface VODApi {

    /**
     * Both path parts are filled from the arguments and are URL-encoded by default, so a slash in
     * either one becomes %2F.
     */
    @GET("{watch-landing}/{elrifenId}")
    fun getVOD(
        @Path("watch-landing") watchLanding: String,
        @Path("elrifenId") elrifenId: String
    ): Single<VODContent>
}
