/*
 * Retrofit GETs against a per-account video service for single videos, playlist pages and
 * searches, each authorised by a policy header. getVideo and getVideoInfo request the same URL and
 * differ only in the model that Gson parses the reply into.
 */
package app.network

import com.brideria.nesnplayer.services.api.nesn.model.BrightcoveVideoInfo
import com.brideria.nesnplayer.services.api.nesn.model.BrightcoveVideos
import com.brideria.nesnplayer.services.api.nesn.model.VODVideoResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

interface VideoApiClient {
    @GET("{accountId}/videos/{videoId}")
    fun getVideo(
        @Path("accountId") accountId: String,
        @Path("videoId") videoId: String,
        @Header("BCOV-Policy") policy: String
    ): Single<VODVideoResponse>

    /**
     * A null sort, limit or offset is left out of the URL rather than sent empty.
     */
    @GET("{accountId}/playlists/{playlistId}")
    fun getPlaylistVideos(
        @Path("accountId") accountId: String,
        @Header("BCOV-Policy") policy: String,
        @Path("playlistId") playlistId: String,
        @Query("sort") sort: String?,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?
    ): Single<BrightcoveVideos>


    /**
     * The search text goes out as q and is URL-encoded by Retrofit, e.g. "late goal" becomes
     * q=late%20goal.
     */
    @GET("{accountId}/videos")
    fun findVideos(
        @Path("accountId") accountId: String,
        @Header("BCOV-Policy") policy: String,
        @Query("q") query: String,
        @Query("sort") sort: String?,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?
    ): Single<BrightcoveVideos>

    @GET("{accountId}/videos/{videoId}")
    fun getVideoInfo(
        @Path("accountId") accountId: String,
        @Path("videoId") videoId: String,
        @Header("BCOV-Policy") policy: String
    ): Single<BrightcoveVideoInfo>
}
