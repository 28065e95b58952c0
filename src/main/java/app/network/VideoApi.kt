package app.network

import com.brideria.nesnplayer.services.api.nesn.model.BrightcoveVideos
import cp.r_2

interface VideoApi : VideoApiClient {
    fun searchVideos(accountId: String, query: String, limit: Int?, offset: Int?): r_2<BrightcoveVideos>

    /**
     * Returns a star-projected r_2, so the response type is not fixed here.
     */
    fun getVideosPage(accountId: String, limit: Int?, offset: Int?): r_2<*>
}
