/*
 * Fetches category videos from the video API and delegates authorization, provider name and
 * session calls to the DTC auth manager. Paged loads through loadCategoryVideos or
 * loadAllCategoryVideos add to a loaded count and store the reported total, and hasNextPage
 * compares the two. Calling release resets both counters so paging can start over. The account and
 * policy values are read from remote config on each request.
 */
package app.category

import app.network.VideoApi
import app.auth.AuthPurpose
import config.RemoteConfigHolder
import com.brideria.nesnplayer.services.api.nesn.model.BrightcoveVideos
import app.auth.dtc.DtcAuthManager
import com.brideria.nesnplayer.auth.VideoAuth
import io.reactivex.Single
import app.live.auth.LiveAuthInterimItem

/**
 * Loads category videos and forwards authorization calls to the DTC auth manager.
 */
class CategoryInteractor(val dtcAuth: DtcAuthManager) : ShowsRepository {

    /**
     * Must be assigned before any load call, or the lateinit access throws.
     */
    lateinit var videoApi: VideoApi

    override fun loadCategoryVideos(limit: Int, offset: Int, categoryKey: String, sort: String): Single<BrightcoveVideos> {
        // The search query matches the category key as a tag, and each successful page updates the
        // paging counters.
        return videoApi.findVideos(accountId, policyKey, "tags:\"$categoryKey\"", sort, limit, offset).doOnSuccess(::onPage)
    }

    override fun loadLatestVideos(limit: Int, categoryKey: String): Single<BrightcoveVideos> {
        // Only records the total and leaves the loaded count unchanged, so this call does not
        // advance paging.
        return videoApi.findVideos(accountId, policyKey, "tags:\"$categoryKey\"", "-published_at", limit, 0).doOnSuccess { total = it.getCount() }
    }

    override fun loadVideos(purpose: AuthPurpose, callback: (Pair<Boolean, String>, LiveAuthInterimItem) -> Unit, listener: VideoAuth.MvpdSelectionListener) {
        dtcAuth.requestPlayAuthorization(purpose, callback, listener)
    }

    override fun getTitle(): String? {
        return dtcAuth.getProviderName()
    }

    override fun refresh() {
        dtcAuth.clearSession()
    }

    override fun observeState(item: LiveAuthInterimItem, callback: (Pair<Boolean, String>, LiveAuthInterimItem) -> Unit) {
        dtcAuth.checkEntitlement(item, AuthPurpose.General.ENTITLEMENT, callback)
    }

    override fun isLoading(): Boolean {
        return dtcAuth.isAuthenticated()
    }

    override fun getVideos(categoryKey: String): Single<BrightcoveVideos> {
        // Requires both the category tag and the show tag, newest first, with a limit and offset
        // of zero.
        return videoApi.findVideos(accountId, policyKey, "+tags:\"$categoryKey\" +tags:show", "-published_at", 0, 0)
    }

    private val accountId: String
        get() = RemoteConfigHolder.remoteApi?.brightCove?.accountId ?: ""

    private val policyKey: String
        get() = RemoteConfigHolder.remoteApi?.brightCove?.policyKey ?: ""

    private var loaded = 0
    /**
     * A value of -1 means no answer has arrived yet, which makes hasNextPage true.
     */
    private var total = -1

    /**
     * Counts what the pages loaded so far hold against the total the last answer gave.
     */
    private fun onPage(videos: BrightcoveVideos) {
        loaded += videos.getVideos().size
        total = videos.getCount()
    }

    /**
     * For example, a total of 25 with 20 loaded gives true, and after a page of 5, a loaded count
     * of 25 gives false.
     */
    override fun hasNextPage(): Boolean = total < 0 || loaded < total

    /**
     * The whole category in one answer: no limit and no offset.
     */
    override fun loadAllCategoryVideos(categoryKey: String): Single<BrightcoveVideos> {
        return videoApi.findVideos(accountId, policyKey, "tags:\"$categoryKey\"", "-published_at", null, null).doOnSuccess(::onPage)
    }

    override fun release() {
        loaded = 0
        total = -1
    }
}
