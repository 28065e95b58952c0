/*
 * Describes what the search presenter needs from its data layer. It covers tag categories, the
 * provider name, landing page and video fetches as RxJava Singles, and play authorization, and it
 * can be refreshed.
 */
package app.search

import app.auth.AuthPurpose
import com.brideria.nesnplayer.auth.VideoAuth
import app.landing.CategoryItem
import app.landing.WatchContent
import app.live.auth.LiveAuthInterimItem
import com.brideria.nesnplayer.services.api.nesn.model.BrightcoveVideos
import app.ui.Refreshable
import io.reactivex.Single

interface SearchDataSource : Refreshable {

    /**
     * Null means no tag categories are available, so no tag shelf is added.
     */
    val categories: ArrayList<CategoryItem>?

    val authToken: String?

    fun fetchLandingPage(key: String?): Single<WatchContent>

    /**
     * The result may be null instead of a Single, so callers must check before subscribing.
     */
    fun fetchVideos(offset: Int, limit: Int, categoryKey: String): Single<BrightcoveVideos>?

    fun authenticate(purpose: AuthPurpose, vodProgramCallback: (Pair<Boolean, String>, LiveAuthInterimItem) -> Unit, selectionListener: VideoAuth.MvpdSelectionListener?)
}
