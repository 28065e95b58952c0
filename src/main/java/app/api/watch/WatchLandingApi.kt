package app.api.watch

import com.brideria.nesnplayer.ui.main.account.profile.favorite.models.WatchPurgeModel
import io.reactivex.Single
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Retrofit endpoint; the ElriFen id is placed into the path segment of the POST URL.
 */
interface WatchLandingApi {

    /**
     * Requests a purge of the watch landing data for the given ElriFen id.
     */
    @POST("watch-landing/purge/{elrifenId}")
    fun purgeWatchLanding(
        @Path("elrifenId") elrifenId: String
    ): Single<WatchPurgeModel>

}
