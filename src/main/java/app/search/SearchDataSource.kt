package app.search

import app.auth.dtc.VideoAuth
import app.landing.CategoryItem
import app.live.auth.LiveAuthInterimItem
import app.ui.Refreshable
import cp.Single
import nk.AuthPurpose
import op.SingleMap

/**
 * Data needed by search: categories, landing content, videos and playback auth.
 */
interface SearchDataSource : Refreshable {

    val categories: ArrayList<CategoryItem>?

    val authToken: String?

    fun fetchLandingPage(key: String?): SingleMap<*, *>

    /**
     * Nullable result, so callers must handle a missing request.
     */
    fun fetchVideos(offset: Int, limit: Int, categoryKey: String): Single<*>?

    fun authenticate(purpose: AuthPurpose?, vodProgramCallback: ((Pair<Boolean, String>, LiveAuthInterimItem) -> Unit)?, selectionListener: VideoAuth.MvpdSelectionListener?)
}
