package app.category

import api.VideoApi
import auth.AuthPurpose
import com.brideria.nesnplayer.services.api.nesn.model.BrightcoveVideos
import app.auth.dtc.DtcAuthManager
import app.auth.dtc.VideoAuth
import io.reactivex.rxjava3.core.Single
import app.live.auth.LiveAuthInterimItem

/**
 * Loads category videos and forwards authorization calls to the DTC auth manager.
 */
class CategoryInteractor(val dtcAuth: DtcAuthManager) : ShowsRepository {

    lateinit var videoApi: VideoApi

    override fun loadCategoryVideos(limit: Int, offset: Int, categoryKey: String, sort: String?): Single<BrightcoveVideos> {
        // The category key is wrapped in quotes inside a tags search term, so a key containing a
        // double quote would break the query.
        return videoApi.searchSortedVideos("tags:\"$categoryKey\"", sort, limit, offset)
    }

    override fun loadLatestVideos(limit: Int, categoryKey: String): Single<BrightcoveVideos> {
        // Always starts at offset 0, returning the newest page of at most limit videos.
        return videoApi.searchVideos("tags:\"$categoryKey\"", 0, limit)
    }

    override fun loadVideos(purpose: AuthPurpose?, callback: ((Pair<Boolean, String>, LiveAuthInterimItem) -> Unit)?, listener: VideoAuth.MvpdSelectionListener?) {
        dtcAuth.requestPlayAuthorization(purpose, callback, listener)
    }

    override fun getTitle(): String? {
        return dtcAuth.getProviderName()
    }

    override fun refresh() {
        dtcAuth.clearSession()
    }

    override fun observeState(item: LiveAuthInterimItem?, callback: ((Pair<Boolean, String>, LiveAuthInterimItem) -> Unit)?) {
        dtcAuth.checkEntitlement(item, AuthPurpose.Entitlement, callback)
    }

    /**
     * Returns the auth manager's authentication state, not any loading flag.
     */
    override fun isLoading(): Boolean {
        return dtcAuth.isAuthenticated()
    }

    override fun getVideos(categoryKey: String): Single<BrightcoveVideos> {
        // Both terms are required: the video must carry the category tag and the show tag. Offset
        // and limit are both 0.
        return videoApi.searchVideos("+tags:\"$categoryKey\" +tags:show", 0, 0)
    }
}
