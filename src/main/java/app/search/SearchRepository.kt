/*
 * Implements the search data source on top of the auth manager, an injected video API and the
 * landing repository. Tag categories come from remote config, video searches go to the VOD
 * account's catalogue, and landing pages are mapped by WatchResponseMapper. Authorization, the
 * provider name and refresh all delegate to the auth manager. Both injected fields must be set
 * before any fetch or categories read.
 */
package app.search

import app.auth.dtc.DtcAuthManager
import app.auth.AuthPurpose
import com.brideria.nesnplayer.auth.VideoAuth
import app.landing.CategoryItem
import app.landing.ShowGroup
import app.live.auth.LiveAuthInterimItem
import io.reactivex.Single
import app.landing.WatchContent
import com.brideria.nesnplayer.services.api.nesn.model.BrightcoveVideos
import javax.inject.Inject
import landing.LandingRepository
import app.network.VideoApi
import config.RemoteConfigHolder
import landing.WatchResponseMapper

class SearchRepository(val dtcAuth: DtcAuthManager) : SearchDataSource {

    @Inject
    internal lateinit var videoApi: VideoApi

    @Inject
    internal lateinit var landingApi: LandingRepository

    /**
     * This is recomputed on every read rather than cached, so it follows the current remote
     * config.
     */
    override val categories: ArrayList<CategoryItem>?
        get() {

            val landingRepository = landingApi

            // Null is returned when remote config has no tag shelf list.
            RemoteConfigHolder.remoteApi?.tagShelf?.let { shelfList ->

                val shelfItems = ArrayList<CategoryItem>()

                // Entries that toCategoryItem maps to null are dropped. For example, three config
                // entries with one unmappable give two items.
                shelfList.mapNotNullTo(shelfItems) {

                    landingRepository.toCategoryItem(ShowGroup.Category, null, it)
                }

                // An empty result becomes null, so the caller treats "nothing mapped" the same as
                // "nothing configured".
                return if (shelfItems.isNotEmpty()) shelfItems else null
            }

            return null
        }

    override val authToken get() = dtcAuth.getProviderName()

    override fun fetchVideos(offset: Int, limit: Int, categoryKey: String): Single<BrightcoveVideos>? {

        // The key is wrapped in double quotes and results are ordered newest published first.
        // Searches the VOD account's catalogue with its playback policy key; offset and limit go
        // in the client's (limit, offset) places as they came, see SearchScrollListener.
        val accountId = RemoteConfigHolder.getVodAccountId().orEmpty()
        return videoApi.findVideos(accountId, RemoteConfigHolder.tokenFor(accountId), "\"$categoryKey\"", "-published_at", offset, limit)
    }

    override fun authenticate(purpose: AuthPurpose, vodProgramCallback: (Pair<Boolean, String>, LiveAuthInterimItem) -> Unit, selectionListener: VideoAuth.MvpdSelectionListener?) =
            dtcAuth.requestPlayAuthorization(purpose, vodProgramCallback, selectionListener)

    override fun fetchLandingPage(key: String?): Single<WatchContent> {

        // A null key is sent as an empty string.
        return landingApi.landingEndpoints.fetchWatch(key.orEmpty()).map(WatchResponseMapper(landingApi))
    }

    override fun refresh() {

        // Refreshing only clears the auth session and does not reload any data.
        dtcAuth.clearSession()
    }
}
