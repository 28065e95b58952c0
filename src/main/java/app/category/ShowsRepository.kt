/*
 * Contract for a show-video source. It combines id-based and category-based video loads, paging
 * state (hasNextPage, isLoading), a title, and release. It also reports authorization state
 * changes through callbacks that receive a Boolean–String pair and a LiveAuthInterimItem. It
 * extends Refreshable, so callers can also ask it to reload.
 */
package app.category

import app.auth.AuthPurpose
import app.live.auth.LiveAuthInterimItem
import io.reactivex.Single
import app.ui.Refreshable
import com.brideria.nesnplayer.auth.VideoAuth
import com.brideria.nesnplayer.services.api.nesn.model.BrightcoveVideos

interface ShowsRepository : Refreshable {
    fun getVideos(id: String): Single<BrightcoveVideos>
    fun getTitle(): String?
    fun hasNextPage(): Boolean
    fun loadAllCategoryVideos(category: String): Single<BrightcoveVideos>
    fun release()
    fun isLoading(): Boolean
    fun loadLatestVideos(limit: Int, category: String): Single<BrightcoveVideos>
    fun loadCategoryVideos(offset: Int, limit: Int, category: String, sortBy: String): Single<BrightcoveVideos>
    fun observeState(state: LiveAuthInterimItem, onStateChanged: (Pair<Boolean, String>, LiveAuthInterimItem) -> Unit)
    /**
     * Results arrive through onLoading rather than a return value, and MVPD selection is delegated
     * to the given VideoAuth listener.
     */
    fun loadVideos(
        videoId: AuthPurpose,
        onLoading: (Pair<Boolean, String>, LiveAuthInterimItem) -> Unit,
        listener: VideoAuth.MvpdSelectionListener
    )
}
