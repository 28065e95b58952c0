package app.network

import com.brideria.nesnplayer.services.api.nesn.model.BrightcoveVideos
import com.brideria.nesnplayer.services.api.nesn.model.VODVideoResponse
import config.RemoteConfigHolder
import io.reactivex.Single

/**
 * The video catalogue of the account that the remote configuration names (brightCove.accountId and
 * policyKey): one video, or a search of the catalogue, through the CMS client.
 */
class BrightcoveCmsRepository(private val videoApiClient: VideoApiClient) {

    private val accountId: String
        get() = RemoteConfigHolder.remoteApi?.brightCove?.accountId ?: ""

    private val policyKey: String
        get() = RemoteConfigHolder.remoteApi?.brightCove?.policyKey ?: ""

    fun getVideo(videoId: String): Single<VODVideoResponse> =
        videoApiClient.getVideo(accountId, videoId, policyKey)

    fun findVideos(query: String, limit: Int?, offset: Int?): Single<BrightcoveVideos> =
        videoApiClient.findVideos(accountId, policyKey, query, "-published_at", limit, offset)
}
