package app.search

import app.auth.dtc.DtcAuthManager
import app.auth.dtc.VideoAuth
import app.landing.CategoryItem
import app.landing.ContentType
import app.live.auth.LiveAuthInterimItem
import cp.Single
import javax.inject.Inject
import landing.LandingRepository
import lk.VideoApi
import lo.RemoteConfigHolder
import nk.AuthPurpose
import op.SingleMap

class SearchRepository(val dtcAuth: DtcAuthManager) : SearchDataSource {

    @Inject
    internal lateinit var videoApi: VideoApi

    @Inject
    internal lateinit var landingApi: LandingRepository

    override val categories: ArrayList<CategoryItem>?
        get() {

            val landingRepository = landingApi

            // Categories come only from the remote config tag shelf; with no config there are
            // none.
            RemoteConfigHolder.remoteApi?.tagShelf?.let { shelfList ->

                val shelfItems = ArrayList<CategoryItem>()

                // Entries that build no watch item are dropped.
                shelfList.mapNotNullTo(shelfItems) {

                    landingRepository.buildWatchItem(ContentType.Category, null, it)
                }

                // An empty list becomes null, so callers need only a null check.
                return if (shelfItems.isNotEmpty()) shelfItems else null
            }

            return null
        }

    override val authToken get() = dtcAuth.authToken

    override fun fetchVideos(offset: Int, limit: Int, categoryKey: String): Single<*>? {

        // The key is wrapped in double quotes and results are ordered newest published first.
        return videoApi.search("\"$categoryKey\"", "-published_at", offset, limit)
    }

    override fun authenticate(purpose: AuthPurpose?, vodProgramCallback: ((Pair<Boolean, String>, LiveAuthInterimItem) -> Unit)?, selectionListener: VideoAuth.MvpdSelectionListener?) =
            dtcAuth.requestPlayAuthorization(purpose, vodProgramCallback, selectionListener)

    override fun fetchLandingPage(key: String?): SingleMap<*, *> {

        return landingApi.getLandingContent(key)
    }

    /**
     * Refreshing ends the auth session and does not reload data.
     */
    override fun refresh() {

        dtcAuth.clearSession()
    }
}
