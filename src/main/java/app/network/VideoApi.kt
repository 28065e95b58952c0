package app.network

import com.brideria.nesnplayer.services.api.nesn.model.BrightcoveVideos
import io.reactivex.Single

interface VideoApi : VideoApiClient {
    fun searchVideos(accountId: String, query: String, limit: Int?, offset: Int?): Single<BrightcoveVideos>

    /**
     * Returns a star-projected Single, so the response type is not fixed here.
     */
    fun getVideosPage(accountId: String, limit: Int?, offset: Int?): Single<*>
}
