package app.category

import app.auth.AuthPurpose
import app.live.auth.LiveAuthInterimItem
import app.network.RemoteApiSingle
import app.ui.Refreshable
import app.auth.dtc.VideoAuth
import com.brideria.nesnplayer.services.api.nesn.model.BrightcoveVideos

/**
 * Video and auth operations for a show screen; loadVideos reports progress through onLoading as a
 * (Boolean, String) pair together with the current auth item.
 */
interface ShowsRepository : Refreshable {
    fun getVideos(id: String): RemoteApiSingle<BrightcoveVideos>
    fun getTitle(): String
    fun isLoading(): Boolean
    fun loadLatestVideos(limit: Int, category: String): RemoteApiSingle<BrightcoveVideos>
    fun loadCategoryVideos(offset: Int, limit: Int, category: String, sortBy: String): RemoteApiSingle<BrightcoveVideos>
    /**
     * onStateChanged receives the new auth item along with an untyped extra value.
     */
    fun observeState(state: LiveAuthInterimItem, onStateChanged: (LiveAuthInterimItem, Any?) -> Unit)
    fun loadVideos(
        videoId: AuthPurpose,
        onLoading: (Pair<Boolean, String>, LiveAuthInterimItem) -> Unit,
        listener: VideoAuth.MvpdSelectionListener
    )
}
